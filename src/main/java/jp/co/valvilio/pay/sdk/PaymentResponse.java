/*
 * Unpacks a payment result Intent into final fields, using the extra keys in SdkConstants. Each
 * string field is null when its extra is missing. paymentResult instead falls back to
 * INTENT_EXTRA_PAYMENT_RESULT_ERROR, which is 2, so an intent with no result extra reads as an
 * error.
 */
package jp.co.valvilio.pay.sdk;

import android.content.Intent;

import androidx.annotation.NonNull;

public final class PaymentResponse {

    public final String gatewayCode;
    public final String transactionId;
    public final int paymentResult;
    public final String responseCode;
    public final String timestamp;
    public final String signature;

    public PaymentResponse(@NonNull Intent resultIntent) {
        gatewayCode = resultIntent.getStringExtra(SdkConstants.INTENT_EXTRA_GATEWAY_CODE);
        transactionId = resultIntent.getStringExtra(SdkConstants.INTENT_EXTRA_TRANSACTION_ID);
        paymentResult = resultIntent.getIntExtra(
                SdkConstants.INTENT_EXTRA_PAYMENT_RESULT,
                SdkConstants.INTENT_EXTRA_PAYMENT_RESULT_ERROR);
        responseCode = resultIntent.getStringExtra(SdkConstants.INTENT_EXTRA_RESPONSE_CODE);
        timestamp = resultIntent.getStringExtra(SdkConstants.INTENT_EXTRA_TIMESTAMP);
        signature = resultIntent.getStringExtra(SdkConstants.INTENT_EXTRA_SIGNATURE);
    }
}
