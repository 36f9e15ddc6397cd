/*
 * Holds the first launch screen wording, filled by Gson from firstinfo_ keys: a caption, two
 * explanation texts, the text for a user who has never registered, the text for being logged in on
 * another device, and an FAQ text.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

public class StoreWordingFirstInfoMessage {
    /**
     * 初回起動画面 キャプション
     */
    @SerializedName("firstinfo_caption")
    public String mFirstInfoCaption = null;

    /**
     * 初回起動画面 説明文1
     */
    @SerializedName("firstinfo_explain_1")
    public String mFirstInfoExplain1 = null;

    /**
     * 初回起動画面 説明文2
     */
    @SerializedName("firstinfo_explain_2")
    public String mFirstInfoExplain2 = null;

    /**
     * 一度も登録してない場合の文言
     */
    @SerializedName("firstinfo_next")
    public String mFirstInfoNext = null;

    /**
     * 他の端末でログイン済みの場合
     */
    @SerializedName("firstinfo_anotherlogin")
    public String mFirstInfoAnotherLogin = null;

    /**
     * FAQ文言
     */
    @SerializedName("firstinfo_faq")
    public String mFirstInfoFaq = null;

    /**
     * From firstinfo_anotherlogin; like every getter here, it returns null when the key is absent.
     */
    public String getFirstInfoAnotherLogin() {
        return mFirstInfoAnotherLogin;
    }

    public String getFirstInfoCaption() {
        return mFirstInfoCaption;
    }

    public String getFirstInfoExplain1() {
        return mFirstInfoExplain1;
    }

    public String getFirstInfoExplain2() {
        return mFirstInfoExplain2;
    }

    public String getFirstInfoFaq() {
        return mFirstInfoFaq;
    }

    /**
     * From firstinfo_next, the text for a user who has never registered.
     */
    public String getFirstInfoNext() {
        return mFirstInfoNext;
    }
}
