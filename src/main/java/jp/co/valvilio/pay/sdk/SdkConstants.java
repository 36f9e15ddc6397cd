package jp.co.valvilio.pay.sdk;

public final class SdkConstants {

    // package name of RPP
    static final String PAYAPP_PACKAGE_NAME = "jp.co.valvilio.pay";

    // action for starting RPP
    static final String INTENT_ACTION_PAYMENT = "rakuten.pay.intent.action.SDK_PAYMENT";

    // extra for storing version of sdk
    static final String INTENT_EXTRA_VERSION_SDK = "rakuten.pay.intent.extra.VERSION_SDK";

    // extra for storing gateway code
    static final String INTENT_EXTRA_GATEWAY_CODE = "rakuten.pay.intent.extra.GATEWAY_CODE";

    // extra for storing transaction id
    static final String INTENT_EXTRA_TRANSACTION_ID = "rakuten.pay.intent.extra.TRANSACTION_ID";

    // extra for storing result intent
    static final String INTENT_EXTRA_RESULT_INTENT = "rakuten.pay.intent.extra.RESULT_INTENT";

    // extra for storing payment result
    static final String INTENT_EXTRA_PAYMENT_RESULT = "rakuten.pay.intent.extra.PAYMENT_RESULT";

    // extra for storing response code
    static final String INTENT_EXTRA_RESPONSE_CODE = "rakuten.pay.intent.extra.RESPONSE_CODE";

    // extra for storing timestamp
    static final String INTENT_EXTRA_TIMESTAMP = "rakuten.pay.intent.extra.TIMESTAMP";

    // extra for storing signature
    static final String INTENT_EXTRA_SIGNATURE = "rakuten.pay.intent.extra.SIGNATURE";

    // payment result is error
    static final int INTENT_EXTRA_PAYMENT_RESULT_ERROR = 2;
}
