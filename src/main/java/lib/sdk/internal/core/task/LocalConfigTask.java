package lib.sdk.internal.core.task;

import android.content.Context;

/** Downloads the SDK's local config (the host store's own: availability, designs, resources). */
public class LocalConfigTask extends ConfigTask {
    public LocalConfigTask(Context context, String url) {
        super(context, url);
    }
}
