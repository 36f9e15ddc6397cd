package lib.points.sdk.core.task;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dpoint.sdk.internal.core.manager.SdkContext;

/**
 * Reads the member's d POINT card number from the point API (/dpoint_sdk/card_no); it is handed
 * to onCardNumberReceived (which may compare it with the one kept) and then kept as the member's.
 */
public class CardNoApiTask extends ApiTask {

    public CardNoApiTask(@NonNull Context context) {
        super(context, "dpoint_sdk/card_no", null);
    }

    @Override
    protected void onResponse(@NonNull JsonObject data) {
        final JsonElement cardNumber = data.get("card_no");
        if (cardNumber == null) {
            return;
        }
        onCardNumberReceived(cardNumber.getAsString());
        SdkContext.instance.getMemberInfo().saveCardNumber(cardNumber.getAsString());
    }

    /** The card number the API answered (worker thread), before it is kept. */
    public void onCardNumberReceived(String apiCardNumber) {
    }
}
