/*
 * Models one point-information response: Gson fills each public field from its JSON key, nested
 * objects become the sibling model classes, and the getters return the fields as stored. isInvalid
 * is the one piece of logic. It walks the required parts in a fixed order, logs a warning through
 * SdkLog for the first missing or rejected part, and stops there. The guidance code, reject info,
 * line info and return pattern code are carried along but never checked, so they may still be null
 * on an instance that passes.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import dpoint.sdk.internal.core.util.SdkLog;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointInfoUnit {
    public static final String TAG = PointInfoUnit.class.getSimpleName();

    /** ガイダンスコード */
    @SerializedName("guidance_code")
    public String mGuidanceCode = null;

    /** ニックネーム */
    @SerializedName("myd_nickname")
    public String mNickname = null;

    /**ポイント利用拒否情報 */
    @SerializedName("pt_use_reject_info")
    public PointUseRejectInfo mPointUseRejectInfo = null;

    /**共通Vポイントクラブ情報 */
    @SerializedName("d_pt_club_info")
    public DPointClubInfo mDPointClubInfo = null;

    /**回線情報(利用回線1回線) */
    @SerializedName("line_info")
    public LineInfo mLineInfo = null;

    /** D ポイント情報 */
    @SerializedName("d_pt_info")
    public DPointInfo mDPointInfo = null;

    /** ステージ情報 */
    @SerializedName("stg_info")
    public StageInfo mStageInfo = null;

    /** リターンコード */
    @SerializedName("generalresponseinfo_list")
    public List<GeneralResponseInfo> mGeneralResponseInfo = null;

    /** リターンパターンコード */
    @SerializedName("ret_ptn_code")
    public String mReturnPatternCode = null;

    /** ユーザー情報表示フラグ */
    @SerializedName("user_info_disp_flg")
    public String mUserInfoDisplayFlag = null;

    /**
     * このクラスを初期化します。
     * インスタンスが生成された時に各メンバー変数を初期化します。
     */
    public PointInfoUnit() {
    }

    /**
     * インスタンスが有効か判定します。
     * @return true:無効なデータが含まれています。 false:すべてのデータが揃っています。
     */
    public boolean isInvalid() {
        // Must come before the club-number check below, which dereferences mDPointClubInfo.
        if (mDPointClubInfo == null) {
            SdkLog.println(Log.WARN, TAG, "does not contain d_pt_club_info");
            return true;
        }

        // TextUtils.isEmpty treats both null and "" as missing, so a club block with no number
        // fails here.
        if (TextUtils.isEmpty(mDPointClubInfo.getDPointClubNo())) {
            SdkLog.println(Log.WARN, TAG, "club number was invalid");
            return true;
        }

        // The null test short-circuits before the nested isInvalid call, so a missing block is
        // reported without a NullPointerException.
        if ((mDPointInfo == null) || mDPointInfo.isInvalid()) {
            SdkLog.println(Log.WARN, TAG, "does not contain dpointInfo or invalid data");
            return true;
        }

        if ((mStageInfo == null) || mStageInfo.isInvalid()) {
            SdkLog.println(Log.WARN, TAG, "does not contain stageInfo or invalid data");
            return true;
        }

        // Unlike the other parts, an absent generalresponseinfo_list is accepted; only a list that
        // is present goes through GeneralResponseInfoParser.
        if (mGeneralResponseInfo != null) {
            final GeneralResponseInfoParser parser = new GeneralResponseInfoParser(mGeneralResponseInfo);
            if (parser.isInvalid()) {
                SdkLog.println(Log.WARN, TAG, "does not contain generalResponseInfo or invalid data");
                return true;
            }
        }

        // Only null is rejected here, so an empty nickname or an empty flag string still passes.
        if (mUserInfoDisplayFlag == null || mNickname == null) {
            SdkLog.println(Log.WARN, TAG, "does not contain user info display flag");
            return true;
        }

        // Reached only when every check above has passed.
        return false;
    }

    @Nullable
    public DPointClubInfo getDPointClubInfo() {
        return mDPointClubInfo;
    }

    @Nullable
    public DPointInfo getDPointInfo() {
        return mDPointInfo;
    }

    @Nullable
    public List<GeneralResponseInfo> getGeneralResponseInfo() {
        return mGeneralResponseInfo;
    }

    @Nullable
    public String getGuidanceCode() {
        return mGuidanceCode;
    }

    @Nullable
    public LineInfo getLineInfo() {
        return mLineInfo;
    }

    @Nullable
    public String getNickname() {
        return mNickname;
    }

    @Nullable
    public PointUseRejectInfo getPointUseRejectInfo() {
        return mPointUseRejectInfo;
    }

    @Nullable
    public String getReturnPatternCode() {
        return mReturnPatternCode;
    }

    @Nullable
    public StageInfo getStageInfo() {
        return mStageInfo;
    }

    @Nullable
    public String getUserInfoDisplayFlag() {
        return mUserInfoDisplayFlag;
    }
}
