package lib.sdk.internal.core.service;

import android.content.Context;
import android.content.Intent;

import dpoint.sdk.internal.core.manager.SdkContext;

/** Sends one of the SDK's broadcasts to the host app only, with a result code (and a count). */
public class LocalBroadcast {
    public static final String EXTRA_RESULT_CODE = "result_code";
    public static final String EXTRA_COUNT = "count";

    private final String action;

    public LocalBroadcast(String action) {
        this.action = action;
    }

    public void send(int resultCode) {
        sendWithCount(resultCode, 0);
    }

    public void sendWithCount(int resultCode, int count) {
        final Context context = SdkContext.instance.getContext();
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName())
                .putExtra(EXTRA_RESULT_CODE, resultCode).putExtra(EXTRA_COUNT, count));
    }
}
