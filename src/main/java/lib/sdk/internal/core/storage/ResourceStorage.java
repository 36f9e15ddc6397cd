package lib.sdk.internal.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The store resources downloaded by StoreResourceTask: each resource URL with its local file. */
public class ResourceStorage {
    private final SharedPreferences prefs;

    public ResourceStorage(Context context) {
        prefs = context.getSharedPreferences("dpoint_sdk_resource", Context.MODE_PRIVATE);
    }

    public void put(String url, String filePath) {
        prefs.edit().putString(url, filePath).commit();
    }

    public String get(String url) {
        return prefs.getString(url, null);
    }

    public void clear() {
        prefs.edit().clear().commit();
    }
}
