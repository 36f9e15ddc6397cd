package lib.sdk.internal.core.task;

import android.content.Context;

/** Downloads the SDK's common config (the same for all stores). */
public class CommonConfigTask extends ConfigTask {
    public CommonConfigTask(Context context, String url) {
        super(context, url);
    }
}
