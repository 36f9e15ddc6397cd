package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import j.i.d.e0.c;

/**
 * Holds only the login title, and the getter may return null.
 */
public class StoreWordingLoginMessage {
    /**
     * ログイン中のタイトル表示文言
     */
    @c("login_title")
    public String mLoginTitle = null;

    public String getLoginTitle() {
        return mLoginTitle;
    }

}
