package com.point.android.sdk.enums;

import com.ixvano.android.dpointsdk.datamodel.pointInfo.normal.CommonStageInfo;

/** Member stage of the point club, from the reply's stage code. */
public enum CommonStageCode {
    FIRST, SECOND, THIRD, FORTH, PLATINUM;

    public static CommonStageCode toEnum(CommonStageInfo.StageCode code) {
        return code == null ? null : valueOf(code.name());
    }
}
