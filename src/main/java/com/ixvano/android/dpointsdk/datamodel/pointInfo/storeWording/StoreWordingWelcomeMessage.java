/*
 * Holds the first registration welcome wording, two captions, a point business notice and a FeliCa
 * quick reference, each read by Gson from a welcome_ key and returned as stored.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

public class StoreWordingWelcomeMessage {
    /**
     * 初回登録時の案内文言1
     */
    @SerializedName("welcome_caption_1")
    public String mWelcomeCaption1 = null;

    /**
     * 初回登録時の案内文言2
     */
    @SerializedName("welcome_caption_2")
    public String mWelcomeCaption2 = null;

    /**
     * ポイント事業に関する案内
     */
    @SerializedName("welcome_pointcard")
    public String mWelcomePointCard = null;

    /**
     * felica早見表
     */
    @SerializedName("welcome_felica")
    public String mWelcomeFelica = null;

    public String getWelcomeCaption1() {
        return mWelcomeCaption1;
    }

    public String getWelcomeCaption2() {
        return mWelcomeCaption2;
    }

    /**
     * From welcome_felica; null when the response lacks that key.
     */
    public String getWelcomeFelica() {
        return mWelcomeFelica;
    }

    public String getWelcomePointCard() {
        return mWelcomePointCard;
    }

}
