package lib.sdk.core.base.settings;

import android.content.Context;

/** Reads the SDK's display settings: the card's animated image ("standard.gif" unless another is set). */
public class SettingsReader {
    private final Context context;

    public SettingsReader(Context context) {
        this.context = context;
    }

    public String getGifSource() {
        return context.getSharedPreferences("dpoint_sdk_settings", Context.MODE_PRIVATE)
                .getString("gif_source", "standard.gif");
    }
}
