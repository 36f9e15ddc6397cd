/*
 * Maps one limited-period points entry of the legacy response, an amount and its period kept as
 * raw strings, and serves them through the PointInfoViews.LimitedDpoint view.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.legacy;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.PointInfoViews;

/**
 * ポイント照会API/ポイント情報単位(ｄポイント情報/期間限定ｄポイント情報)
 */
public class LimitedDpointInfo implements PointInfoViews.LimitedDpoint {

	/**
	 * 期間限定ｄポイント（API上では、lmt_d_pt_num）
	 */
	@SerializedName("lmt_d_pt_num")
	public String mLimitedDpoint = null;
	
	/**
	 * 期間限定ｄポイント期間（API上では、lmt_d_pt_period）
	 */
	@SerializedName("lmt_d_pt_period")
	public String mLimitedDpointPeriod = null;

	/**
	 * 期間限定ｄポイントを取得する
	 * 
	 * @return 期間限定ｄポイント
	 */
	@Override
	public @Nullable String getLimitedDpoint() {
		return mLimitedDpoint;
	}

	/**
	 * 期間限定ｄポイント期間を取得する
	 * 
	 * @return 期間限定ｄポイント期間
	 */
	@Override
	public @Nullable String getLimitedDpointPeriod() {
		// Returned unparsed; unlike the date checks in the normal-package models, no format is
		// enforced here.
		return mLimitedDpointPeriod;
	}
}
