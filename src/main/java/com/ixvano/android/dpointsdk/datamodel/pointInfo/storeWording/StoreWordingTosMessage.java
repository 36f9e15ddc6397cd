package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import j.i.d.e0.c;

/**
 * Title and agree-button label for the terms screen. Either may be null.
 */
public class StoreWordingTosMessage {
    /**
     * キャプション
     */
    @c("tos_title")
    public String mTosTitle = null;

    /**
     *同意ボタン
     */
    @c("tos_agree")
    public String mTosAgree = null;

    public String getTosAgree() {
        return mTosAgree;
    }

    public String getTosTitle() {
        return mTosTitle;
    }
}
