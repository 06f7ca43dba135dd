/*
 * Looks up one key in the SDK properties file, opening and parsing the whole file on every call.
 * Try-with-resources closes the stream, and the file is read as UTF-8 rather than the ISO-8859-1
 * that Properties.load(InputStream) would assume.
 */
package com.example.cxwrysdk.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class Utils {
	/** assets/cxwsdk.properties 里 key 的值；文件或 key 不存在时为 null。 */
	public static String getPropertiesString(Context context, String key) {
		try (InputStream in = context.getAssets().open("cxwsdk.properties")) {
			Properties properties = new Properties();
			properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			return properties.getProperty(key);
		} catch (IOException e) {
			return null;
		}
	}
}
