package com.sh.sdk.shareinstall.d;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The wakeup link's data: URL-safe Base64 of the UTF-8 text. */
public class b {

	/** Decodes the data; bad data throws IllegalArgumentException. */
	public static String b(String data) {
		return new String(Base64.getUrlDecoder().decode(data), StandardCharsets.UTF_8);
	}
}
