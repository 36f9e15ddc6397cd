/*
 * Root of the wording response: Gson fills the dialog wordings from message_list and the screen
 * wordings from screen_list. The getters return those two sections as stored, null when a section
 * is absent.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ＜画面ワーディング情報クラス＞
 *
 * 画面ワーディング情報を保持するDataModelクラスです。
 */
public class StoreWordingInfo {

    /**
     * ダイアログ名称
     */
    @SerializedName("message_list")
    public StoreWordingDialogInfo mStoreWordingDialogInfo = null;

    /**
     * 画面名称
     */
    @SerializedName("screen_list")
    public StoreWordingScreenInfo mStoreWordingScreenInfo = null;

    public StoreWordingDialogInfo getStoreWordingDialogInfo() {
        return mStoreWordingDialogInfo;
    }

    public StoreWordingScreenInfo getStoreWordingScreenInfo() {
        return mStoreWordingScreenInfo;
    }
}
