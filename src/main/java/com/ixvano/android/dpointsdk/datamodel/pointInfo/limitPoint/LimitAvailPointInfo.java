/*
 * Models the capped-usage block of a billing target and turns its raw strings into typed values on
 * demand. The getters gate on states: the cap amount and the temporary-release state appear only
 * when the cap state maps to a known value other than NOT_USE, and the release start time and
 * duration appear only when the release state is ON. isInvalid applies a similar chain as a check,
 * requiring each later field only when the earlier state says it is in use. Parse failures become
 * null, never exceptions.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.limitPoint;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.point.android.sdk.enums.LimitAvailPointState;
import com.point.android.sdk.enums.RemLimitAvailState;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 選択式ポイント上限利用サービス　請求対象情報(ｄポイント上限利用情報)
 */
public class LimitAvailPointInfo {
    /**
     * Date format.
     */
    public static final String LIMIT_TMP_RELEASE_START_TIME_FORMAT = "yyyyMMddHHmmss";

    /**
     * Time Zone
     */
    public static final String TIME_ZONE = "Asia/Tokyo";

    /**
     * 「し放題」ポイント上限状態
     *  (API item name：limit_avail_d_pt_state)
     */
    @SerializedName("limit_avail_d_pt_state")
    public String mLimitAvailPointState = null;
    /**
     * 「し放題」ポイント上限 (Api item name:limit_avail_d_pt)
     */
    @SerializedName("limit_avail_d_pt")
    public String mLimitAvailPoint = null;
    /**
     * ポイント上限一時解除状態 (Api item name: rem_limit_avail_state)
     */
    @SerializedName("rem_limit_avail_state")
    public String mRemLimitAvailState = null;
    /**
     * 一時解除開始時間 Api item name: rem_limit_start_time
     */
    @SerializedName("rem_limit_start_time")
    public String mRemLimitStartTime = null;
    /**
     * 一時解除状態継続時間(Apt item name: rem_limit_ext_time)
     */
    @SerializedName("rem_limit_ext_time")
    public String mRemLimitExtTime = null;

    /**
     * Reads a yyyyMMddHHmmss string in Tokyo time; empty, null or unparseable input gives null, so
     * callers cannot tell a missing value from a malformed one.
     */
    @Nullable
    private Date parseStringToDate(@Nullable String strData) {
        if (TextUtils.isEmpty(strData)) {
            return null;
        }
        // A new formatter on each call means no SimpleDateFormat instance, which is not
        // thread-safe, is shared.
        final SimpleDateFormat sdf = new SimpleDateFormat(LIMIT_TMP_RELEASE_START_TIME_FORMAT, Locale.JAPAN);
        // Without this zone the same digits would be read in the device's default zone and name a
        // different instant.
        sdf.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
        try {
            return sdf.parse(strData);
        } catch (ParseException exception) {
            // invalid data
            return null;
        }
    }

    /**
     * Null or empty gives null up front, and any text Integer.parseInt rejects, such as "12a" or a
     * value above 2147483647, also gives null.
     */
    @Nullable
    private Integer parseStringToInteger(@Nullable String strData) {
        if (TextUtils.isEmpty(strData)) {
            return null;
        }
        try {
            return Integer.parseInt(strData);
        } catch (NumberFormatException exception) {
            // invalid data
            return null;
        }
    }

    /**
     * 「し放題」ポイント上限を取得する.<br>
     *  {@link #getLimitAvailPointState()}　== {@link LimitAvailPointState#NOT_USE}の時、null を返却する.<br>
     *
     * @return 「し放題」ポイント上限
     */
    public @Nullable Integer getLimitAvailPoint() {
        // A state string with no matching enum is handled like NOT_USE, so the amount is returned
        // only for a known state other than NOT_USE.
        if (getLimitAvailPointState() == null || getLimitAvailPointState() == LimitAvailPointState.NOT_USE) {
            return null;
        }
        return parseStringToInteger(mLimitAvailPoint);
    }

    /**
     * 「し放題」ポイント上限状態を取得する
     *
     * @return 「し放題」ポイント上限状態 {@link LimitAvailPointState}<br>
     *         condition:<br>
     *         1) 該当なし：null<br>
     *         2) 設定済み：SET<br>
     *         3) 未使用：NOT_USE<br>
     */
    public @Nullable LimitAvailPointState getLimitAvailPointState() {
        return LimitAvailPointState.toEnum(mLimitAvailPointState);
    }

    /**
     * ポイント上限一時解除状態を取得する.<br>
     * {@link #getLimitAvailPointState()}　== {@link LimitAvailPointState#NOT_USE}の時、null を返却する.<br>
     *
     * @return ポイント上限一時解除状態{@link RemLimitAvailState}
     */
    public @Nullable RemLimitAvailState getRemLimitAvailState() {
        // Same gate as getLimitAvailPoint; the release state is only read once the cap state is
        // known and in use.
        if (getLimitAvailPointState() == null || getLimitAvailPointState() == LimitAvailPointState.NOT_USE) {
            return null;
        }
        return RemLimitAvailState.toEnum(mRemLimitAvailState);
    }

    /**
     * 一時解除状態継続時間を取得する.<br>
     *  {@link #getRemLimitAvailState()} != {@link RemLimitAvailState#ON}の時、null を返却する.<br>
     *
     * @return 一時解除状態継続時間
     */
    public @Nullable Integer getRemLimitExtTime() {
        // Goes through getRemLimitAvailState, so both gates apply; e.g. cap SET with release OFF
        // returns null even when a duration string is present.
        if (getRemLimitAvailState() == RemLimitAvailState.ON) {
            return parseStringToInteger(mRemLimitExtTime);
        }
        return null;
    }

    /**
     * 一時解除開始時間を取得する
     *  {@link #getRemLimitAvailState()} != {@link RemLimitAvailState#ON}の時、null を返却する.<br>
     *
     * @return 一時解除開始時間
     */
    public @Nullable Date getRemLimitStartTime() {
        // Same two-level gate as getRemLimitExtTime; under ON, a malformed start string still
        // comes back as null.
        if (getRemLimitAvailState() == RemLimitAvailState.ON) {
            return parseStringToDate(mRemLimitStartTime);
        }
        return null;
    }

    /**
     * check valid data.
     * @return true: invalid data, false: valid data
     */
    public boolean isInvalid(){
        //1.「し放題」ポイント上限状態 == null
        //　　→　パースエラー表示
        LimitAvailPointState limitAvailState = LimitAvailPointState.toEnum(mLimitAvailPointState);
        // A missing or unrecognised state makes the whole block invalid, whatever the other fields
        // hold.
        if (limitAvailState == null) {
            return true;
        }
        //2. データ整合性チェック
        //　　→　使用していないので、状態のみ必須
        //　　→　使用しているので、それ以外の情報は必須
        if (limitAvailState != LimitAvailPointState.SET) {
            // Any known state other than SET needs nothing else, so e.g. NOT_USE with every other
            // field null is valid.
            return false;
        }

        //「し放題」ポイント上限　== null
        //　　→　パースエラー表示
        Integer value = parseStringToInteger(mLimitAvailPoint);
        // Under SET the cap amount must parse as an int; an empty string fails here just like
        // null.
        if (value == null) {
            return true;
        }

        //ポイント上限一時解除状態　== null
        //　　→　パースエラー表示
        RemLimitAvailState remLimitAvailState = RemLimitAvailState.toEnum(mRemLimitAvailState);
        if (remLimitAvailState == null) {
            return  true;
        }

        //　　→　一時解除していないので、状態のみ必須
        //　　→　一時解除しているので、それ以外の情報は必須
        if (remLimitAvailState == RemLimitAvailState.OFF) {
            // With release OFF the start time and duration are not needed; e.g. SET, limit "300",
            // release OFF is valid.
            return false;
        }

        //一時解除開始時間　== null
        //　　→　パースエラー表示
        Date date = parseStringToDate(mRemLimitStartTime);
        if (date == null) {
            return  true;
        }

        //一時解除状態継続時間　== null
        //　　→　パースエラー表示
        value = parseStringToInteger(mRemLimitExtTime);
        if (value == null) {
            return  true;
        }

        // Reached only for SET with release ON and every field parsed, e.g. limit "300", a
        // 14-digit start time and duration "60".
        return false;
    }
}
