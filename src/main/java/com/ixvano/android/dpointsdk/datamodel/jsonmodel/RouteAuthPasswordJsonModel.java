/*
 * Gson envelope that pairs the "common" object with "data" parsed as RouteAuthPasswordInfo. The
 * getters return the parsed objects directly and give null for a missing key.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.Common;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.limitPoint.RouteAuthPasswordInfo;

/**
 * 経路認証パスワード取得用Jsonモデルです。
 */
public class RouteAuthPasswordJsonModel {

    /** 共通パラメータ */
    @SerializedName("common")
    public Common mCommon = null;

    /** 経路認証パスワード情報 */
    @SerializedName("data")
    public RouteAuthPasswordInfo mRouteAuthPasswordInfo = null;

    public Common getCommon() {
        return mCommon;
    }

    public RouteAuthPasswordInfo getRouteAuthPasswordInfo() {
        return mRouteAuthPasswordInfo;
    }
}
