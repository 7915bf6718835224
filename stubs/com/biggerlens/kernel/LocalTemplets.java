// Stands in for the server behind com.biggerlens.kernel: the templates the app ships in its asset
// json/designTemplet.json (an object of templates), filtered by a request's fields.
package com.biggerlens.kernel;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Locale;

final class LocalTemplets {
    private LocalTemplets() {
    }

    /** The shipped templates that match every field the request names. */
    static JSONObject select(JSONObject request) throws IOException, JSONException {
        JSONObject all;
        try (InputStream in = Utils.getApp().getAssets().open("json/designTemplet.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            all = new JSONObject(out.toString("UTF-8"));
        }
        JSONObject picked = new JSONObject();
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            String key = it.next();
            JSONObject t = all.getJSONObject(key);
            if (matches(request, "gclass", t.optString("gclass"))
                    && matches(request, "dtcid", t.optString("dtcid"))
                    && matches(request, "gpubid", t.optString("temid"))
                    && keyword(request, t)) {
                picked.put(key, t);
            }
        }
        return picked;
    }

    private static boolean matches(JSONObject request, String field, String value) {
        return !request.has(field) || request.optString(field).equals(value);
    }

    private static boolean keyword(JSONObject request, JSONObject t) {
        String k = request.optString("keyword").toLowerCase(Locale.ROOT);
        return k.isEmpty() || t.optString("name").toLowerCase(Locale.ROOT).contains(k)
                || t.optString("des").toLowerCase(Locale.ROOT).contains(k);
    }

    /** The templates as the goods list of a GoodsGroupBean reply. */
    static JSONObject goods(JSONObject templets) throws JSONException {
        JSONArray list = new JSONArray();
        for (Iterator<String> it = templets.keys(); it.hasNext(); ) {
            JSONObject t = templets.getJSONObject(it.next());
            JSONObject g = new JSONObject();
            g.put("gpubid", t.optString("temid"));
            for (String f : new String[]{"gclass", "name", "price", "newp", "des", "small", "big", "x", "y", "app", "create", "modify"}) {
                if (t.has(f)) g.put(f, t.get(f));
            }
            list.put(g);
        }
        return new JSONObject().put("list", list).put("hot", list).put("quality", new JSONArray()).put("glist", new JSONArray());
    }

    static JSONObject result(int errCode, String err) {
        try {
            return new JSONObject().put("errCode", errCode).put("err", err);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Replies reach the callbacks on the main thread, as the client's do. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
