package com.ixvano.android.dpointsdk.datamodel.pointInfo.limitPoint;

import android.util.Log;
import dpoint.sdk.internal.core.util.SdkLog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 選択式ポイント上限利用サービス　請求対象情報
 */
public class LimitPointInfo {

    /** class name */
    public static final String TAG = LimitPointInfo.class.getSimpleName();

    /**
     * 選択式ポイント上限利用サービス　ガイダンスコード (API item name: guidance_code)
     */
    @SerializedName("guidance_code")
    public String mGuidanceCode = null;

    /**
     * ｄポイント上限利用情報 (API item name: limit_avail_d_pt_inf)
     */
    @SerializedName("limit_avail_d_pt_inf")
    public LimitAvailPointInfo mLimitAvailPointInfo = null;

    /**
     * check valid data.
     * @return true: invalid data, false: valid data
     */
    public boolean isInvalid() {
        //ｄポイント上限利用情報 == null
        //　　→　パースエラー表示
        if (mLimitAvailPointInfo == null || mLimitAvailPointInfo.isInvalid()) {
            // A missing nested info counts as invalid. The null check must stay first so isInvalid
            // is never called on null. The guidance code is not checked.
            SdkLog.println(Log.WARN, TAG, "does not contain limitAvailPointInfo or invalid data");
            return true;
        }
        return false;
    }
    /**
     * 選択式ポイント上限利用サービス　ガイダンスコードを取得する
     *
     * @return 選択式ポイント上限利用サービス　ガイダンスコード
     */
    public @Nullable String getGuidanceCode() {
        return mGuidanceCode;
    }

    /**
     * ｄポイント上限利用情報を取得する
     *
     * @return ｄポイント上限利用情報
     */

    public @Nullable LimitAvailPointInfo getLimitAvailPointInfo() {
        return mLimitAvailPointInfo;
    }
}
