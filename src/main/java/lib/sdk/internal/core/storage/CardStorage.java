package lib.sdk.internal.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's card preferences (the chosen design), opened here so later reads find them loaded. */
public class CardStorage {
    public final SharedPreferences prefs;

    public CardStorage(Context context) {
        prefs = context.getSharedPreferences("dpoint_sdk_card", Context.MODE_PRIVATE);
    }
}
