/*
 * Writes the users string as UTF-8 to userinfo.txt in the cxwsdk folder of external storage,
 * replacing the file's earlier contents on each call. Write failures are logged under the UserInfo
 * tag rather than thrown. The result of mkdirs is not checked, so a missing folder only shows up
 * as that same logged IOException.
 */
package com.example.cxwrysdk.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** 把账号信息写到外部存储 cxwsdk/userinfo.txt。 */
public class UserInfo {
	public void saveUserInfo(String account, String password, String uid, String users) {
		File dir = new File(Environment.getExternalStorageDirectory(), "cxwsdk");
		dir.mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, "userinfo.txt")), StandardCharsets.UTF_8)) {
			out.write(users);
		} catch (IOException e) {
			Log.e("UserInfo", "saveUserInfo: " + e.getMessage());
		}
	}
}
