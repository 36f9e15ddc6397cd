package com.point.android.sdk.enums;

/** Result codes of the point-card SDK's web APIs ("result_code"); Common maps unknown codes to ERR_OTHER. */
public enum ResultCode {
    API_RESULT_OK("0000"),
    ERR_OTHER("9999");

    private final String code;

    ResultCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
