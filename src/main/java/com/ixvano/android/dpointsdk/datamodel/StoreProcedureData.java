/*
 * Holds one procedure-completion condition from StoreData's procedure_complete_conditions list: a
 * target URL, a judgement tag and a judgement string. isValid runs its checks in a fixed order and
 * stops at the first one that fails. Only that one reason is logged at DEBUG, so callers can drop
 * the entry.
 */
package com.ixvano.android.dpointsdk.datamodel;

import dpoint.sdk.internal.core.util.SdkLog;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

/**
 * 提携カード情報スクレイピング取得手順情報を保持するクラスです。
 */
public class StoreProcedureData {

    /**
     * Log tag that isValid uses for its DEBUG messages.
     */
    public static final String TAG = StoreProcedureData.class.getSimpleName();
    /** スクレイピングページURL */
    @SerializedName("target_url")
    public String mStoreProcedureTargetUrl = null;

    /** 来訪判定タグ */
    @SerializedName("judgement_tag")
    public String mStoreProcedureTag = null;

    /** 来訪判定文字列 */
    @SerializedName("judgement_string")
    public String mStoreProcedureString = null;

    /**
     * @return 判定するURl
     */
    public String getStoreProcedureTargetUrl() {
        return mStoreProcedureTargetUrl;
    }

    /**
     * @return 来訪判定タグ
     */
    public String getStoreProcedureTag() {
        return mStoreProcedureTag;
    }

    /**
     * @return 来訪判定文字列
     */
    public String getStoreProcedureString() {
        return mStoreProcedureString;
    }

    /**
     * このデータが有効かをチェックします。<br>
     * 無効の場合は理由がログに出力されるので、この情報の破棄に使用してください。<br>
     * 有効の場合はスクレイピング手順情報として使用可能です。
     * @return このデータが有効であればtrue、そうでなければfalse
     */
    public boolean isValid() {
        // TextUtils.isEmpty rejects both null and an empty URL.
        if (TextUtils.isEmpty(getStoreProcedureTargetUrl())) {
            SdkLog.println(Log.DEBUG, TAG, "procedure data target url is empty");
            return false;
        }

        // Unlike the URL, the tag and string are checked only for null, so an empty tag or string
        // still passes.
        if (getStoreProcedureTag() == null) {
            SdkLog.println(Log.DEBUG, TAG, "procedure data tag is null");
            return false;
        }

        if (getStoreProcedureString() == null) {
            SdkLog.println(Log.DEBUG, TAG, "procedure data string is null");
            return false;
        }

        return true;
    }
}
