/*
 * Holds one points block of a legacy point inquiry response as Gson fills it: a club member
 * number, an available amount and a limited-period total kept as strings, and two nested lists of
 * limited-period and expired entries. Any field whose JSON key is absent stays null. The getters
 * return the stored values and lists as they are, with no parsing or checks.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.legacy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ポイント照会API/ポイント情報単位(ｄポイント情報)
 */
public class DPointInfoLegacy {

    /**
     * ｄポイントクラブ会員番号（API上では、d_pt_club_no）
     */
    @SerializedName("d_pt_club_no")
    public String mDPointClubNo = null;
    
    /**
     * 利用可能ｄポイント（API上では、avail_d_pt）
     */
    @SerializedName("avail_d_pt")
    public String mAvailDPoint = null;
    
    /**
     * 合計期間限定ｄポイント（API上では、total_lmt_d_pt）
     */
    @SerializedName("total_lmt_d_pt")
    public String mTotalLmtDPoint = null;
    
    /**
     * 期間限定ｄポイント情報リスト（API上では、lmt_d_pt_info_list）
     */
    @SerializedName("lmt_d_pt_info_list")
    public List<LimitedDpointInfo> mLimitedDpointList = null;
    
    /**
     * 失効ｄポイント情報リスト（API上では、invalid_d_pt_info_list）
     */
    @SerializedName("invalid_d_pt_info_list")
    public List<InvalidDpointInfoLegacy> mInvalidDpointList = null;
    
    /**
     * ｄポイントクラブ会員番号を取得する
     * 
     * @return ｄポイントクラブ会員番号
     */
    public String getDPointClubNo() {
        return mDPointClubNo;
    }
    
    /**
     * ｄポイントクラブ会員番号をセットする
     * 
     * @param dPointClubNo ｄポイントクラブ会員番号
     */
    public void setDPointClubNo(String dPointClubNo) {
        // Only the member number has a setter, so it is the one field callers can overwrite after
        // deserialization.
        mDPointClubNo = dPointClubNo;
    }
    
    /**
     * 利用可能ｄポイントを取得する
     * 
     * @return 利用可能ｄポイント
     */
    public String getAvailDPoint() {
        return mAvailDPoint;
    }
    
    /**
     * 合計期間限定ｄポイントを取得する
     * 
     * @return 合計期間限定ｄポイント
     */
    public String getTotalLmtDPoint() {
        return mTotalLmtDPoint;
    }
    
    /**
     * 期間限定ｄポイント情報リストを取得する
     * 
     * @return 期間限定ｄポイント情報リスト
     */
    public List<LimitedDpointInfo> getLimitedDpointList() {
        // Returns the stored list object itself, so a caller's changes to it are seen here; null
        // when the key was absent.
        return mLimitedDpointList;
    }
    
    /**
     * 失効ｄポイント情報リストを取得する
     * 
     * @return 失効ｄポイント情報リスト
     */
    public List<InvalidDpointInfoLegacy> getInvalidDpointList() {
        return mInvalidDpointList;
    }
}
