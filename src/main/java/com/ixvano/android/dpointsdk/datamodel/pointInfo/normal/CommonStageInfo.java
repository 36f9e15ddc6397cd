/*
 * Models one stage entry of the point response: its division, stage codes, required points,
 * duration and three year-month dates, all held as raw strings. On read, the division and both
 * stage codes become enums, each code first through the local StageCode table and then into
 * CommonStageCode, while the counts and dates are returned untouched. isInvalid checks what a
 * caller needs before use: a known stage code, non-null points and duration, and three dates that
 * parse strictly as yyyy-MM.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.point.android.sdk.enums.CommonStageCode;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.PointInfoViews;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * ステージ情報単位
 */
public class CommonStageInfo implements PointInfoViews.Stage {

    /**
     * ステージ区分APIパラメータ.
     */
    @SerializedName("stg_div")
    public String mStageDivision = null;

    /**
     * ステージコードAPIパラメータ.
     */
    @SerializedName("stg_code")
    public String mStageCode = null;

    /**
     * ステージ必要ｄポイント数APIパラメータ.
     */
    @SerializedName("stg_get_pt")
    public String mStageGetPoint = null;

    /**
     * ステージ期間（月数）APIパラメータ.
     */
    @SerializedName("stg_duration_month")
    public String mStageDurationMonth = null;

    /**
     * ステージ適用開始日APIパラメータ.
     */
    @SerializedName("stg_start_date")
    public String mStageStartDate = null;

    /**
     * ステージ判定開始日APIパラメータ.
     */
    @SerializedName("stg_start_judge")
    public String mStageJudgeStartDate = null;

    /**
     * ステージ判定終了日APIパラメータ.
     */
    @SerializedName("stg_end_judge")
    public String mStageJudgeEndDate = null;

    /**
     * uｐ可能ステージコードAPIパラメータ.
     */
    @SerializedName("up_stg_code")
    public String mUpStageCode = null;

    /**
     * uｐ可能ステージ維持判定ポイントAPIパラメータ.
     */
    @SerializedName("up_stg_pt")
    public String mUpStagePoint = null;

    /**
     * ステージ区分を取得する.
     * @return ステージ区分
     */
    @Nullable
    public StageInfoDivision getStageDivision() {
        // Null when the division string is not exactly "0", "1" or "2".
        return StageInfoDivision.toEnum(mStageDivision);
    }

    /**
     * ステージコードを取得する.
     * @return ステージコード
     */
    @Nullable
    public CommonStageCode getStageCode() {
        // Two-step mapping: the raw code must first match one of the five local codes "001" to
        // "005"; an unknown code returns null before CommonStageCode is consulted.
        final StageCode stageCode = StageCode.toEnum(mStageCode);
        if (stageCode == null) {
            return null;
        }

        // The SDK enum is derived from the matched local constant, not from the raw string.
        final CommonStageCode commonStageCode = CommonStageCode.toEnum(stageCode);

        return commonStageCode;
    }

    /**
     * ステージ必要ｄポイント数を取得する.
     *
     * @return ステージ必要ｄポイント数
     */
    @Nullable
    public String getStageGetPoint() {
        // Returned as the raw string; isInvalid only checks it for null, not that it is numeric.
        return mStageGetPoint;
    }

    /**
     * ステージ期間(月数)を取得する.
     *
     * @return ステージ期間(月数)
     */
    @Nullable
    public String getStageDurationMonth() {
        return mStageDurationMonth;
    }

    /**
     * ステージ適用開始日を取得する.
     *
     * @return　ステージ適用開始日（yyyy-mmで表示）
     */
    @Nullable
    public String getStageStartDate() {
        // The date strings are returned unparsed even though isInvalid parses them, so callers get
        // the text exactly as sent.
        return mStageStartDate;
    }

    /**
     * ステージ判定開始日を取得する.
     *
     * @return ステージ判定開始日（yyyy-mmで表示）
     */
    @Nullable
    public String getStageJudgeStartDate() {
        return mStageJudgeStartDate;
    }

    /**
     * ステージ判定終了日を取得する.
     *
     * @return ステージ判定終了日（yyyy-mmで表示）
     */
    @Nullable
    public String getStageJudgeEndDate() {
        return mStageJudgeEndDate;
    }

    /**
     * 遷移可能コードを取得する.
     * @return upステージコード
     */
    @Nullable
    public CommonStageCode getUpStageCode() {
        // Same two-step mapping as getStageCode; isInvalid does not check this field, so a null
        // here does not mark the entry invalid.
        final StageCode stageCode = StageCode.toEnum(mUpStageCode);
        if (stageCode == null) {
            return null;
        }

        final CommonStageCode commonStageCode = CommonStageCode.toEnum(stageCode);

        return commonStageCode;
    }

    /**
     * 遷移可能なステージコードによる、ステージを維持に必要なポイント数.
     *
     * @return ステージを維持に必要なポイント数
     */
    @Nullable
    public String getUpStagePoint() {
        return mUpStagePoint;
    }


    /**
     * Year-month pattern shared by the three date checks in isInvalid.
     */
    public static final String DATE_FORMAT = "yyyy-MM";
    /**
     * True for null and for any text a strict yyyy-MM parser rejects; false only when a date comes
     * back.
     */
    private boolean isDateFormatInvalid(@Nullable String dateStr) {
        if (dateStr == null) {
            return true;
        }

        try {
            // Built per call so no formatter is shared between threads.
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.JAPAN);
            // Strict mode rejects out-of-range fields such as month 13, which a lenient parser
            // would roll into the next year.
            sdf.setLenient(false);
            return sdf.parse(dateStr) == null;
        } catch (ParseException exception) {
            return true;
        }
    }

    /**
     * チェックしてデータ無効を判定する.
     */
    public boolean isInvalid(){
        //ステージコード(API item: stg_code)
        final StageCode stageCode = StageCode.toEnum(mStageCode);
        // Of the three enum fields, only the stage code must be a known value; the division and
        // up-stage code are not checked.
        if (stageCode == null) {
            return true;
        }

        //ステージ必要ｄポイント数(API item name: stg_get_pt)
        if (mStageGetPoint == null) {
            // Presence only: an empty or non-numeric string passes.
            return true;
        }

        //ステージ期間(API item name: stg_duration_month)
        if (mStageDurationMonth == null) {
            // Presence only, as for the required points.
            return true;
        }

        //ステージ適用開始日（API item name: stg_start_date）
        //ステージ判定開始日(API item name: stg_start_judge)
        //ステージ判定終了日(API item name: stg_end_judge)
        if (isDateFormatInvalid(mStageStartDate) ||
                isDateFormatInvalid(mStageJudgeStartDate) ||
                isDateFormatInvalid(mStageJudgeEndDate)) {
            // If any one of the three dates is missing or malformed, the whole entry fails;
            // evaluation stops at the first failing date.
            return true;
        }
        return false;
    }

    /**
     * ステージコード定義.
     */
    public enum StageCode {
        /**
         * Wire values are zero-padded three-digit strings matched exactly, so "1" or "01" map to
         * no constant.
         */
        FIRST("001"),
        SECOND("002"),
        THIRD("003"),
        FORTH("004"),
        PLATINUM("005");

        @NonNull
        public final String mValue;

        StageCode(@NonNull final String value) {
            this.mValue = value;
        }

        @NonNull
        public String getValue() {
            return this.mValue;
        }

        @Nullable
        public static StageCode toEnum(@Nullable String code) {
            for (final StageCode value : StageCode.values()) {
                // TextUtils.equals returns false for a null code, so toEnum(null) falls through to
                // null.
                if (TextUtils.equals(value.mValue, code)) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
    * ステージ区分.
    * D0:ステージ現期, D1:ステージ次期, D2:ステージ次次期
    * */
    public enum StageInfoDivision {
        /**
         * Wire values "0" to "2" select the current term, the next term and the term after it.
         */
        CURRENT_TERM("0"),
        NEXT_TERM("1"),
        TERM_AFTER_NEXT_TERM("2");

        public final String mValue;

        StageInfoDivision(@NonNull String value) {
            this.mValue = value;
        }

        @Nullable
        public static StageInfoDivision toEnum(@Nullable String value) {
            for (final StageInfoDivision division : StageInfoDivision.values()) {
                if (TextUtils.equals(division.mValue, value)) {
                    return division;
                }
            }
            return null;
        }
    }
}
