/*
 * Holds the name of the push-info write permission, scoped to this application package.
 */
package com.lanvira.dxsdh.wk;

public final class Manifest {
  public static final class permission {
    public static final String wk = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.lanvira.dxsdh.wk";
  }
}
