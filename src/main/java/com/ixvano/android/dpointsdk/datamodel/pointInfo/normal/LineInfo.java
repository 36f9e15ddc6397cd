package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import g.b.i0;

import j.i.d.e0.c;

/**
 * Holds a single line division string. Nothing here checks or fills it in.
 */
public class LineInfo {
    /**
     * 回線区分
     */
    @c("line_div")
    public String mLineDivision = null;

    /**
     * Returns the field as it stands, so the result may be null.
     */
    @i0
    public String getLineDivision() {
        return mLineDivision;
    }
}
