/*
 * Holds the three values sent to the payment app: callers fill the public fields of Builder, then
 * pass it to the constructor, which copies them as they are; the @NonNull marks are not enforced
 * here.
 */
package jp.co.valvilio.pay.sdk;

import android.app.PendingIntent;

import androidx.annotation.NonNull;

public final class PaymentRequest {

    @NonNull
    public final String gatewayCode;
    @NonNull
    public final String transactionId;
    @NonNull
    public final PendingIntent resultIntent;

    public PaymentRequest(Builder builder) {
        this.gatewayCode = builder.gatewayCode;
        this.transactionId = builder.transactionId;
        this.resultIntent = builder.resultIntent;
    }

    public static final class Builder {

        public String gatewayCode;
        public String transactionId;
        public PendingIntent resultIntent;

    }
}
