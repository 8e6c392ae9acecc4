/*
 * Prepares the application-wide SDK setup: it enables MultiDex, sets a static tool flag, hands the
 * application to SDKManager and registers the Baidu object that AppActivity later configures.
 */
package com.lanvira.dxsdh.wk;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.happyPlay.sdk.SDKManager;
import com.happyPlay.sdk.tools.UtilTools;
import com.brivelor.baidu.BaiduSDK;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        UtilTools.isQuickCocos = true;
        SDKManager.getInstance().setMainApplication(this);

        //百度
        SDKManager.getInstance().regSDK(new BaiduSDK());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must load the secondary dex files here, before onCreate runs code that may live
        // in them.
        MultiDex.install(this);
    }
}
