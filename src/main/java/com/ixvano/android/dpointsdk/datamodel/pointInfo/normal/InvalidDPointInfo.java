/*
 * Models one expired-points item from the point response: an amount and a year-month-day period,
 * both raw strings. It implements both the InvalidDpoint and the LimitedDpoint views, and each
 * pair of getters returns the same two fields, so one instance can be shown in either list.
 * isInvalid accepts the item only when both strings are present and the period parses strictly.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.PointInfoViews;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 失効ｄポイント情報(ポイント情報/ｄポイント情報/失効ｄポイント)
 */
public class InvalidDPointInfo implements PointInfoViews.InvalidDpoint, PointInfoViews.LimitedDpoint {

	public static final String DATE_FORMAT = "yyyy-MM-dd";

	/**
	 * 失効ｄポイント API上では、d_pt
	 */
	@SerializedName("d_pt")
	public String mInvalidDPoint = null;
	
	/**
	 * 失効ｄポイント期間 API上では、limit_d_pt
	 */
	@SerializedName("limit_d_pt")
	public String mInvalidDpointPeriod = null;

	/**
	 * 失効ｄポイントを取得する
	 * 
	 * @return 失効ｄポイント
	 */
	@Override
	public @Nullable String getInvalidDpoint() {
		return mInvalidDPoint;
	}

	/**
	 * 失効ｄポイント期間を取得する
	 * 
	 * @return 失効ｄポイント期間(「yyyy-MM-dd」で表示)
	 */
	@Override
	public @Nullable String getInvalidDpointPeriod() {
		return mInvalidDpointPeriod;
	}


    /**
     *
     * PointInfoViews.LimitedDpoint interface
     * @return 失効ｄポイント
     */
    @Override
    public @Nullable String getLimitedDpoint() {
        // Same field as getInvalidDpoint; the two views differ in name only.
        return mInvalidDPoint;
    }

    /**
     *
     * PointInfoViews.LimitedDpoint interface
     * @return 失効ｄポイント期間
     */
    @Override
    public @Nullable String getLimitedDpointPeriod() {
        return mInvalidDpointPeriod;
    }

    /**
     * 　チェックしてデータ無効を判定する
     */
    public boolean isInvalid() {
        // Starts as invalid, so a missing amount or period skips parsing and is reported invalid.
        boolean isInvalid = true;

        if (mInvalidDPoint != null && mInvalidDpointPeriod != null) {
            try {
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN);
                // Strict parsing rejects a day past the end of its month instead of rolling it
                // over. Only the amount's presence is checked, not its value.
                sdf.setLenient(false);
                isInvalid = (sdf.parse(mInvalidDpointPeriod) == null);
            } catch (ParseException exception) {
                // invalid data
                isInvalid = true;
            }
        }

        return isInvalid;
    }
}
