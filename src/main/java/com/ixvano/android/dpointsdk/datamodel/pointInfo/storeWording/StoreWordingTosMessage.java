/*
 * Holds the terms of service screen wording, the title from tos_title and the agree button label
 * from tos_agree, each returned as stored by its getter.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

public class StoreWordingTosMessage {
    /**
     * キャプション
     */
    @SerializedName("tos_title")
    public String mTosTitle = null;

    /**
     *同意ボタン
     */
    @SerializedName("tos_agree")
    public String mTosAgree = null;

    public String getTosAgree() {
        return mTosAgree;
    }

    public String getTosTitle() {
        return mTosTitle;
    }
}
