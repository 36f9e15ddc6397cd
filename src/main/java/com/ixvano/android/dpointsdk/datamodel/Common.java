/*
 * Result-code envelope of an API response that maps the raw result_code string onto a ResultCode.
 */
package com.ixvano.android.dpointsdk.datamodel;

import com.google.gson.annotations.SerializedName;
import com.point.android.sdk.enums.ResultCode;

public class Common   {
    @SerializedName("result_code")
    public String mResultCode;

    public Common() {
        super();
        this.mResultCode = null;
    }

    // Unknown codes map to ERR_OTHER.
    public ResultCode getConvertResultCode() {
        String code = this.mResultCode;
        ResultCode result = ResultCode.ERR_OTHER;
        for(ResultCode item:ResultCode.values() ) {
            if(item.getCode().equals(code)) {
                result = item;
                break;
            }
        }
        return result;
    }
}
