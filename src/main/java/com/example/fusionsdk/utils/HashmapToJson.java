/*
 * Turns a string-keyed map into its JSON text through org.json's JSONObject.
 */
package com.example.fusionsdk.utils;

import org.json.JSONObject;

import java.util.HashMap;

public class HashmapToJson {
    /** map 的 JSON 文本。 */
    public String toJson(HashMap<String, Object> map) {
        return new JSONObject(map).toString();
    }
}
