/*
 * Holds the title shown while logging in, read by Gson from login_title and returned as stored.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

public class StoreWordingLoginMessage {
    /**
     * ログイン中のタイトル表示文言
     */
    @SerializedName("login_title")
    public String mLoginTitle = null;

    public String getLoginTitle() {
        return mLoginTitle;
    }

}
