/*
 * Holds the club member number from the point response as the raw string Gson reads from
 * d_pt_club_no, null when that key is absent.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * ｄポイントクラブ情報.
 */
public class DPointClubInfo {

    /**
     * API上では、d_pt_club_no.
     */
    @SerializedName("d_pt_club_no")
    public String mDPointClubNo = null;

    /**
     * ｄポイントクラブ会員番号を取得する.
     *
     * @return ｄポイントクラブ会員番号
     */
    @Nullable
    public String getDPointClubNo() {
        return this.mDPointClubNo;
    }
}
