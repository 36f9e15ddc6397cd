package lib.points.sdk.core.service;

import android.content.Context;
import android.content.Intent;

import dpoint.sdk.internal.core.manager.SdkContext;

/** Sends one of the SDK's broadcasts to the host app only, with a result code and whether the card number changed. */
public class BroadcastSender {
    public static final String EXTRA_RESULT_CODE = "result_code";
    public static final String EXTRA_CARD_NO_UPDATED = "card_no_updated";

    private final String action;

    public BroadcastSender(String action) {
        this.action = action;
    }

    public void send(int resultCode, boolean cardNoUpdated) {
        final Context context = SdkContext.instance.getContext();
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName())
                .putExtra(EXTRA_RESULT_CODE, resultCode)
                .putExtra(EXTRA_CARD_NO_UPDATED, cardNoUpdated));
    }
}
