/*
 * Turns one iat JSON result of the dictation service into plain text: ws entries whose first
 * candidates are "帮" and "我" give "帮我".
 */
package com.obtera.voiceocr;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//解析听写结果
public class JsonParser {

    /**
     * The text of one iat result: each "ws" entry is one word, whose candidates "cw" come best
     * first, so the first candidate's "w" of each entry is joined.
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            // Malformed input, or an entry with no candidate, is only logged: the words joined
            // before it are returned, an empty string if the outer object fails to parse.
            e.printStackTrace();
        }
        return ret.toString();
    }
}
