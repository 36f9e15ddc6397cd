package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import g.b.i0;

import j.i.d.e0.c;

/**
 * ｄポイントクラブ情報.
 */
public class DPointClubInfo {

    /**
     * API上では、d_pt_club_no.
     */
    @c("d_pt_club_no")
    public String mDPointClubNo = null;

    /**
     * ｄポイントクラブ会員番号を取得する.
     *
     * @return ｄポイントクラブ会員番号
     */
    @i0
    public String getDPointClubNo() {
        // Returns the raw member number, which may be null.
        return this.mDPointClubNo;
    }
}
