/*
 * Gson fills the field from the line_div key; the getter returns it as stored, null when the key
 * was absent.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class LineInfo {
    /**
     * 回線区分
     */
    @SerializedName("line_div")
    public String mLineDivision = null;

    @Nullable
    public String getLineDivision() {
        return mLineDivision;
    }
}
