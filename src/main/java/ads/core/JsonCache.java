/*
 * Caches JSON objects with an expiry time in the "CACHE.CACHE" shared preferences file. putEntry
 * stores an object with a lifetime, getEntry returns it only while it is unexpired and parseable
 * and removes it otherwise, and clearEntry deletes both keys of an entry. Each method is
 * synchronized on the class, so a read that clears an expired entry cannot interleave with a
 * write.
 */
package ads.core;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCache {
    // Stores a JSON object in shared preferences under "json_" + subKey,
    // with its expiry time under "expire_" + subKey.


    public static long now() {
        return System.currentTimeMillis();
    }

    protected  static synchronized void clearEntry(Context c, String subKey) {
        String expireUntil = "expire_" + subKey;
        String cachedjson = "json_" + subKey;
        SharedPreferences sp = c.getSharedPreferences(
                "CACHE.CACHE", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEditor = sp.edit();
        spEditor.remove(expireUntil);
        spEditor.remove(cachedjson);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        spEditor.apply();
    }

    protected static synchronized JSONObject getEntry(Context appCtx, String subKey) {
        String expireUntil = "expire_" + subKey;
        String cachedjson = "json_" + subKey;
        SharedPreferences sp = appCtx.getSharedPreferences(
                "CACHE.CACHE", Context.MODE_PRIVATE);
        // A missing expiry reads as 0, so an entry without an expiry key is treated as expired and
        // cleared.
        long expiresAt = sp.getLong(expireUntil,0);
        if (now() > expiresAt) {
            clearEntry(appCtx, subKey);
            return null;
        }
        String json = sp.getString(cachedjson, null);
        if(json!=null){
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                // Unparseable JSON is removed so later reads do not try to parse it again.
                clearEntry(appCtx, subKey);
                return null;
            }
        }else {
            return null;
        }
    }

    protected static synchronized void putEntry(Context c,String subKey,JSONObject json,long lifetimeMs) {
        String expireUntil = "expire_" + subKey;
        String cachedjson = "json_" + subKey;
        SharedPreferences sp = c.getSharedPreferences(
                "CACHE.CACHE", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEditor = sp.edit();
        spEditor.putString(cachedjson,json.toString());
        // Expiry is absolute: with a lifetime of 60000 ms the entry is returned for one minute
        // after this call.
        spEditor.putLong(expireUntil,now()+lifetimeMs);
        spEditor.apply();
    }
}
