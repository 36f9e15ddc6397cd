/*
 * Reads contract values by key from a service-order response. The constructor turns the Gson
 * JsonObject into an org.json JSONObject by way of its JSON text. isJapaneseUser,
 * getIdentificationStatus and checkContractStatus all read through getKeyValue, which returns null
 * for a missing key. If the conversion fails, mContractInfo stays null and every lookup gives
 * null. In that case isJapaneseUser returns true, and checkContractStatus returns false for any
 * non-empty list.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import dpoint.sdk.internal.core.util.SdkLog;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * サービスオーダーProvisioning APIレスポンスのJsonWrapperクラスです。
 */
public class ServiceOrderContractInfoJsonWrapper {

    public static final String TAG = "dpoint " + ServiceOrderContractInfoJsonWrapper.class.getSimpleName();

    /** 国籍 */
    public static final String COUNTRY_OF_RESIDENCE = "dprofile_COUNTRY_OF_RESIDENCE";

    /** 本人確認結果 */
    public static final String REALITY_CHECK_RESULT = "dprofile_REALITY_CHECK_RESULT";

    /** 日本の国コード */
    public static final String JAPANESE_COUNTRY_CODE = "392";

    /**
     * The value that every listed agreement ID must have for checkContractStatus to pass.
     */
    public static final String CONTRACT_STATUS_OK = "1";

    /**
     * Stays null if the constructor's conversion fails; getKeyValue guards against that.
     */
    public JSONObject mContractInfo;

    /**
     * コンストラクタ
     * @param contractInfo サービスオーダー契約情報（Provisioning APIレスポンス）
     */
    public ServiceOrderContractInfoJsonWrapper(@NonNull JsonObject contractInfo) {
        try {
            // Converts by serializing the Gson object and parsing the text again with org.json.
            mContractInfo = new JSONObject(contractInfo.toString());
        } catch (JSONException e) {
            SdkLog.warn(TAG, "Fail to create JSONObject" + contractInfo, e);
        }
    }

    /**
     * 日本人ユーザかを判定します。
     * @return 日本人ユーザだった場合はtrue、そうでない場合はfalse。
     */
    public boolean isJapaneseUser(){
        String countryCode = getKeyValue(COUNTRY_OF_RESIDENCE);
        // A missing or unreadable country value counts as Japanese: null returns true, "392"
        // returns true, and any other value returns false.
        if (countryCode == null || TextUtils.equals(JAPANESE_COUNTRY_CODE, countryCode)) {
            return true;
        }
        return false;
    }

    /**
     * 本人確認済みかを取得します。
     * @return 本人確認結果
     */
    @Nullable
    public String getIdentificationStatus() {
        return getKeyValue(REALITY_CHECK_RESULT);
    }

    /**
     * 指定された契約IDの契約ステータスが全て有効かを確認します。<br>
     * リストがnullまたは空の場合はtrueを返します。
     * @param agreements 一緒に同意されている契約IDのリスト
     * @return 全て有効な場合はtrue
     */
    public boolean checkContractStatus(@Nullable List<String> agreements) {
        // A null or empty list returns true without reading any keys.
        if (agreements == null || agreements.isEmpty()) {
            SdkLog.println(Log.DEBUG, TAG, ".checkContractStatus() : result->true");
            return true;
        }
        // Stops at the first ID that fails. For example, with ["a","b"], where a is "1" and b is
        // "0", the result is false at b.
        for (String id : agreements) {
            final String value = getKeyValue(id);
            // TextUtils.equals accepts null, so a missing key simply fails the comparison.
            if (!TextUtils.equals(CONTRACT_STATUS_OK, value)) {
                SdkLog.println(Log.DEBUG, TAG, ".checkContractStatus() : result->false with:" + id + " is " + getKeyValue(id));
                return false;
            }
        }
        SdkLog.println(Log.DEBUG, TAG, ".checkContractStatus() : result->true");
        return true;
    }

    /**
     * Returns null either when no object exists or when the key is missing; the two cases cannot
     * be told apart.
     */
    private @Nullable String getKeyValue(@NonNull String key) {
        if (mContractInfo == null) {return null;}

        String values = null;
        try {
            // Android's JSONObject.getString throws JSONException for a missing key and coerces
            // non-string values, so the number 1 is read as "1".
            values = mContractInfo.getString(key);
        } catch (JSONException e) {
            // A missing key is logged at WARN and returns null.
            SdkLog.println(Log.WARN, TAG, "Fail to get info");
        }
        return values;
    }
}
