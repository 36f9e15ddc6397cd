package dpoint.sdk.internal.core.type;

/** Result codes ("result_code") of the point API as the card setting reads them; null for an unknown code. */
public enum ApiResultCode {
    API_RESULT_OK("0000"),
    API_RESULT_OK_BUSINESS_PREMIUM("0001"),
    ERR_NO_MEMBER("1001"),
    ERR_TEMP_CARD_INVALID("1002"),
    ERR_NO_ONLINE_CARD("1003"),
    ERR_MIXED_CARD_NUMBER("1004"),
    ERR_BUSINESS_PREMIUM("2001");

    private final String code;

    ApiResultCode(String code) {
        this.code = code;
    }

    public static ApiResultCode fromCode(String code) {
        for (ApiResultCode c : values()) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        return null;
    }
}
