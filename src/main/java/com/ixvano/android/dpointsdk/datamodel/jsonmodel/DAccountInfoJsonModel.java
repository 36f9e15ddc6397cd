/*
 * Gson model of a d-account response, with a nested "common" object and a Data part holding two ID
 * strings. Only the masked ID has a getter; the value from mask_chkd_id is reached through its
 * public field.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.Common;

/**
 * dアカウント情報取得Jsonモデルです。
 */
public class DAccountInfoJsonModel extends Common {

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
     * dアカウント情報を保持するクラスです。
     */
    public static class Data {
        /** マスクd ID */
        @SerializedName("maskdocomoid")
        public String mMaskedDocomoId = null;

        /** アンマスクdID */
        @SerializedName("mask_chkd_id")
        public String mUnMaskedDocomoId = null;

        /**
         * Null when the maskdocomoid key is absent.
         */
        @Nullable
        public String getMaskedDocomoId() {
            return mMaskedDocomoId;
        }
    }
}
