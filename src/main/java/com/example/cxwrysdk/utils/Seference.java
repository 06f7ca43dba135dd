/*
 * Reads the saved account list back from SharedPreferences as a list of maps. Fields missing from
 * an entry become empty strings through optString, and an empty array gives an empty list.
 * Malformed JSON, or any element that is not an object, makes the whole result null instead of a
 * partial list.
 */
package com.example.cxwrysdk.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 保存过的账号（SharedPreferences "cxw_user" 的 "accounts"，JSON 数组）。 */
public class Seference {
	private final Context context;

	public Seference(Context context) {
		this.context = context;
	}

	/** 每项含 account、password、uid；没有保存过时为 null。 */
	public List<HashMap<String, String>> getContentList() {
		String json = context.getSharedPreferences("cxw_user", Context.MODE_PRIVATE).getString("accounts", null);
		if (json == null) {
			return null;
		}
		try {
			JSONArray array = new JSONArray(json);
			List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				HashMap<String, String> user = new HashMap<String, String>();
				user.put("account", o.optString("account"));
				user.put("password", o.optString("password"));
				user.put("uid", o.optString("uid"));
				list.add(user);
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}
}
