/*
 * Gson model of a service-order response in which "data" is kept as a raw JsonObject with no fixed
 * schema. ServiceOrderContractInfoJsonWrapper takes that object and reads its keys by name.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.Common;

import com.google.gson.JsonObject;

/**
 * サービスオーダーProvisioning APIレスポンスのJsonモデルです。
 */
public class ServiceOrderContractInfoJsonModel {

    /** 共通パラメータ */
    @SerializedName("common")
    public Common mCommon = null;

    /** 契約情報 */
    @SerializedName("data")
    public JsonObject mContractInfo = null;

    public Common getCommon() {
        return mCommon;
    }

    public JsonObject getContractInfo() {
        return mContractInfo;
    }
}
