package lib.sdk.internal.core.storage;

import android.content.Context;

import java.io.File;

/** The SDK's file storage (card design images and store resources under sdkImageFile); made if absent. */
public class LocalStorage {
    public final File dir;

    public LocalStorage(Context context) {
        dir = new File(context.getApplicationInfo().dataDir, "sdkImageFile");
        dir.mkdirs();
    }
}
