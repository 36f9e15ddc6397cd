package com.ixvano.android.dpointsdk.datamodel.pointInfo.limitPoint;

import android.util.Log;
import dpoint.sdk.internal.core.util.SdkLog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * ルータ設定パスワード情報
 */
public class RouteAuthPasswordInfo {

    /** class name */
    public static final String TAG = RouteAuthPasswordInfo.class.getSimpleName();

    /**
     * ルータ設定パスワード (API item name: routeauthpswd)
     */
    @SerializedName("routeauthpswd")
    public String mRouteAuthPassword = null;

    /**
     * check valid data.
     * @return true: invalid data, false: valid data
     */
    public boolean isInvalid() {
        //「ルータ設定パスワード」がnullの場合
        //→ 無効データ
        if (mRouteAuthPassword == null) {
            // Only null is rejected; an empty password string passes as valid.
            SdkLog.println(Log.WARN, TAG, "does not contain routeAuthPasswordInfo or invalid data");
            return true;
        }
        return false;
    }

    /**
     * ルータ設定パスワード情報を取得する.
     *
     * @return ルータ設定パスワード情報
     */
    public @Nullable String getRouteAuthPassword() {
        return mRouteAuthPassword;
    }
}
