package lib.sdk.internal.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's start-up preferences (configs, card hash, design list), opened here so later reads find them loaded. */
public class PreferenceStorage {
    public static final String NAME = "dpoint_sdk_config";

    public final SharedPreferences prefs;

    public PreferenceStorage(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
