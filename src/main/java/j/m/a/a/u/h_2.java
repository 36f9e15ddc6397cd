package j.m.a.a.u;

import com.ixvano.android.dpointsdk.datamodel.pointInfo.normal.CommonStageInfo;

/** Member stage of the point club, from the reply's stage code. */
public enum h_2 {
    FIRST, SECOND, THIRD, FORTH, PLATINUM;

    public static h_2 a(CommonStageInfo.StageCode code) {
        return code == null ? null : valueOf(code.name());
    }
}
