/*
 * Gson model of a card-number response made of "common" and "data" objects. The class extends
 * Common but also keeps the nested "common" object in mCommon, and getCommon returns that nested
 * object rather than this instance. Data carries the online and offline card numbers.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.Common;

/**
 * ローカル判定のためカード番号情報Jsonモデルです。
 */
public class CardNumCommonJsonModel extends Common {

    /** 共通パラメータ */
    @SerializedName("common")
    public Common mCommon = null;

    /**
     * Null when the response has no "data" object.
     */
    @SerializedName("data")
    public Data mData = null;

    public Common getCommon() {
        return mCommon;
    }

    public Data getData() {
        return mData;
    }

    /**
     * カード番号情報Jsonモデルのdata部を保持するクラスです。
     */
    public static class Data {
        /** オンラインカード番号 */
        @SerializedName("d_pt_online_card_no")
        public String mCardOnlineNo = null;

        /** オフラインカード番号  */
        @SerializedName("d_pt_card_no")
        public String mCardNo = null;

        /**
         * @return カード番号
         */
        public String getCardNo() {
            // Returns the offline number from d_pt_card_no; the online number is returned by
            // getOnlineCardNo.
            return mCardNo;
        }

        /**
         * @return オンラインカード番号
         */
        public String getOnlineCardNo() {
            return mCardOnlineNo;
        }
    }
}
