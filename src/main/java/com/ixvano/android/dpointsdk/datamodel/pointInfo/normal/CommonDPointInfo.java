package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ｄポイント情報単位
 */
public class CommonDPointInfo {

    /**
     * ｄポイント区分<BR>
     */
    @SerializedName("d_pt_div")
    public String mDPointDivision = null;

    /**
     * 合計ｄポイント数<BR>
     */
    @SerializedName("total_value_d_pt")
    public String mTotalValueDPoint = null;

    /**
     * ｄポイント番号<BR>
     */
    @SerializedName("d_pt_num")
    public String mDPointNum = null;

    /**
     * 失効ｄポイント情報リスト<BR>
     */
    @SerializedName("rep_d_pt_info_type_list")
    public List<InvalidDPointInfo> mInvalidDPointInfoList = null;

    /**
     * ｄポイント区分を取得する
     *
     * @return ｄポイント区分
     */

    @Nullable
    public DPointInfoDivision getDPointDivision() {
        // Maps "0" to NORMAL and "1" to LIMITED; any other value, or null, gives null.
        return DPointInfoDivision.toEnum(mDPointDivision);
    }

    /**
     * 合計ｄポイント数を取得する
     *
     * @return 合計ｄポイント数
     */

    @Nullable
    public String getTotalValueDPoint() {
        return mTotalValueDPoint;
    }

    /**
     * ｄポイント番号を取得する
     *
     * @return ｄポイント番号
     */

    @Nullable
    public String getDPointNum() {
        return mDPointNum;
    }

    /**
     * 失効ｄポイント情報リストを取得する
     *
     * @return 失効ｄポイント情報リスト
     */

    @Nullable
    public List<InvalidDPointInfo> getInvalidDPointInfoList() {
        return mInvalidDPointInfoList;
    }

    /**
     * check valid data.
     * @return true: invalid data, false: valid data
     */
    public boolean isInvalid() {
        //合計ｄポイント数 == null
        //　　→　パースエラー表示
        if (mTotalValueDPoint == null) {
            // The total is only checked for presence, not for being numeric.
            return true;
        }

        //失効ｄポイント情報リスト(配下のデータもチェック)
        if (mInvalidDPointInfoList == null) {
            // The list is optional, and null or empty is valid. One bad item fails the whole
            // entry.
            return false;
        }
        for (final InvalidDPointInfo item : mInvalidDPointInfoList) {
            if (item.isInvalid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * ｄポイント情報区分
     */
    public enum DPointInfoDivision {
        NORMAL("0"),
        LIMITED("1");

        public final String mValue;

        DPointInfoDivision(@NonNull String value) {
            this.mValue = value;
        }

        /**
         * convert String to {@link DPointInfoDivision}
         *
         * @param value input string.
         * @return condition: <br>
         *          case1) match value: return matched {@link DPointInfoDivision}<br>
         *          case2) match not found: return null<br>
         */
        public static @Nullable DPointInfoDivision toEnum(@Nullable String value) {
            for (final DPointInfoDivision dPointInfoDivion : DPointInfoDivision.values()) {
                // TextUtils.equals accepts null, so a null input matches nothing and yields null.
                if (TextUtils.equals(dPointInfoDivion.mValue, value)) {
                    return dPointInfoDivion;
                }
            }
            return null;
        }
    }
}
