package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.point.android.sdk.enums.LimitAvailPointState;
import com.point.android.sdk.enums.RemLimitAvailState;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 汎用レスポンス保持
 */

public class GeneralResponseInfoParser {
    /** Date format */
    public static final String LIMIT_TMP_RELEASE_START_TIME_FORMAT = "yyyyMMddHHmmss";

    /**
     * タイムゾーン
     *
     */
    public static final String TIME_ZONE = "Asia/Tokyo";

    /**
     * 汎用IDのマップ.
     *<p>
     * キー ID (API上では、generalid)
     *<p>
     * 値 汎用値 (API上では、generalvalue)
     *<p>
     * Ｇ００１：（選択式ポイント上限利用サービス）ポイント上限設定ステータス
     *<p>
     * Ｇ００２：（選択式ポイント上限利用サービス）ポイント上限値
     *<p>
     * Ｇ００３：（選択式ポイント上限利用サービス）ポイント上限一時解除状態
     *<p>
     * Ｇ００４：（選択式ポイント上限利用サービス）一時解除有効開始日/時刻
     *<p>
     * Ｇ００５：（選択式ポイント上限利用サービス）一時解除状態継続時間
     */
    public final HashMap<String, String> mData = new HashMap<>();

    /**
     * (オプション)汎用ID
     */
    public static final String ID_LIMIT_SETTING_STATUS = "G001";

    /**
     * (オプション)汎用ID
     */
    public static final String ID_LIMIT_POINT_VALUE = "G002";

    /**
     * (オプション)汎用ID
     */
    public static final String ID_LIMIT_TMP_RELEASE_STATUS = "G003";

    /**
     * (オプション)汎用ID
     */
    public static final String ID_LIMIT_TMP_RELEASE_START_TIME = "G004";

    /**
     * (オプション)汎用ID
     */
    public static final String ID_LIMIT_TMP_RELEASE_DURATION = "G005";
    /**
     * コンストラクタ
     * @param generalResponseInfo {@link GeneralResponseInfo}
     */
    public GeneralResponseInfoParser(@NonNull List<GeneralResponseInfo> generalResponseInfo) {
        // Passing null throws NullPointerException. An item with an empty or null id is skipped.
        // A repeated id keeps the last value.
        for (final GeneralResponseInfo item : generalResponseInfo) {
            final String key = item.getGeneralId();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            mData.put(key, item.getGeneralValue());
        }
    }

    @Nullable
    private Date parseStringToDate(@Nullable String strData) {
        if (TextUtils.isEmpty(strData)) {
            return null;
        }

        // check SimpleDateFormat availability
        if (!Arrays.asList(TimeZone.getAvailableIDs()).contains(TIME_ZONE)) {
            // no timezone
            return null;
        }
        // The zone check above matters because TimeZone.getTimeZone falls back to GMT for an
        // unknown id; without it, times would silently be read in GMT. A fresh lenient formatter
        // is built per call, so no SimpleDateFormat is shared.
        final SimpleDateFormat sdf = new SimpleDateFormat(LIMIT_TMP_RELEASE_START_TIME_FORMAT, Locale.JAPAN);
        sdf.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
        try {
            return sdf.parse(strData);
        } catch (ParseException exception) {
            // invalid data
            return null;
        }
    }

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
     * 選択式ポイント上限利用サービス　ポイント上限設定ステータス
     *
     * @return 選択式ポイント上限利用サービス　ポイント上限設定ステータス
     */
    @Nullable
    public LimitAvailPointState getLimitPointStatus() {
        return LimitAvailPointState.toEnum(mData.get(ID_LIMIT_SETTING_STATUS));
    }

    /**
     * 選択式ポイント上限利用サービス　ポイント上限値<br>
     * 　ポイント上限設定ステータス == {@link LimitAvailPointState#NOT_USE}の時、null を返却する.
     *
     * @return ポイント上限値
     */
    @Nullable
    public Integer getLimitPointValue() {
        // Only NOT_USE suppresses the value; a null status still parses G002.
        if (getLimitPointStatus() == LimitAvailPointState.NOT_USE) {
            return null;
        }
        return parseStringToInteger(mData.get(ID_LIMIT_POINT_VALUE));
    }

    /**
     * ポイント上限一時解除状態<br>
     *    ポイント上限設定ステータス != {@link LimitAvailPointState#SET}の時、null を返却する.<br>
     *
     * @return ポイント上限一時解除状態{@link RemLimitAvailState}
     */
    @Nullable
    public RemLimitAvailState getLimitSettingTmpReleaseStatus() {
        // Stricter than getLimitPointValue: anything but SET, including null, gives null. As a
        // result, duration and start time below also require SET.
        if (getLimitPointStatus() != LimitAvailPointState.SET) {
            return null;
        }
        return RemLimitAvailState.toEnum(mData.get(ID_LIMIT_TMP_RELEASE_STATUS));
    }

    /**
     * 一時解除状態継続時間<br>
     *   ポイント上限設定ステータス == {@link LimitAvailPointState#SET}の時のみ値が存在<br>
     *   ポイント上限設定ステータス == {@link LimitAvailPointState#NOT_USE}の時、null を返却する.<br>
     *   ポイント上限一時解除状態 == {@link RemLimitAvailState#OFF}の時、null を返却する.<br>
     *
     * @return 一時解除状態継続時間<br>
     */
    @Nullable
    public Integer getLimitSettingTmpReleaseDuration() {
        // Null unless release is ON; a duration that cannot be parsed also gives null.
        if (getLimitSettingTmpReleaseStatus() != RemLimitAvailState.ON) {
            return null;
        }
        return parseStringToInteger(mData.get(ID_LIMIT_TMP_RELEASE_DURATION));
    }

    /**
     * 選択式ポイント上限利用サービス　一時解除有効開始日時<br>
     *    ポイント上限設定ステータス == {@link LimitAvailPointState#NOT_USE}の時、null を返却する.<br>
     *    ポイント上限一時解除状態 == {@link RemLimitAvailState#OFF}の時、null を返却する.<br>
     *
     * @return 選択式ポイント上限利用サービス　一時解除有効開始日時
     */
    @Nullable
    public Date getLimitSettingTmpReleaseStartTime() {
        if (getLimitSettingTmpReleaseStatus() != RemLimitAvailState.ON) {
            return null;
        }
        return parseStringToDate(mData.get(ID_LIMIT_TMP_RELEASE_START_TIME));
    }

    /**
     * 無効なデータ存在するかチェックする.
     * データ内容チェック
     *  ・ID_LIMIT＿POINT_VALUEの値がnullの場合
     *  ・ID_LIMIT_TMP_RELEASE_DURATIONがnullの場合
     *  ・ID_LIMIT_TMP_RELEASE＿START_TIME　Date型でない場合
     *
     * @return true: 無効なデータが含まれる場合, false: 全部有効なデータ
     */
    public boolean isInvalid(){
        // Same order and rules as LimitAvailPointInfo.isInvalid, except duration is checked before
        // start time. The result is the same.
        final LimitAvailPointState status = getLimitPointStatus();
        if (status == null) {
            return true;
        }
        if (status != LimitAvailPointState.SET) {
            return false;
        }
        if (parseStringToInteger(mData.get(ID_LIMIT_POINT_VALUE)) == null) {
            return true;
        }
        final RemLimitAvailState tmpReleaseStatus = RemLimitAvailState.toEnum(mData.get(ID_LIMIT_TMP_RELEASE_STATUS));
        if (tmpReleaseStatus == null) {
            return true;
        }
        if (tmpReleaseStatus == RemLimitAvailState.OFF) {
            return false;
        }
        if (parseStringToInteger(mData.get(ID_LIMIT_TMP_RELEASE_DURATION)) == null) {
            return true;
        }
        if (parseStringToDate(mData.get(ID_LIMIT_TMP_RELEASE_START_TIME)) == null) {
            return true;
        }
        return false;
    }
}
