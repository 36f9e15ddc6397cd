package dpoint.sdk.internal.core.member;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvano.android.dpointsdk.datamodel.pointInfo.normal.PointInfoUnit;

/**
 * The signed-in d POINT member: club number, whether the card explanation is still to be shown
 * (kept in the SDK's preferences), and the point info last read from the server.
 */
public class MemberInfo {
    private static final String PREFS = "dpoint_sdk_member";
    private static final String KEY_EXPLAINED = "explained";

    private final SharedPreferences prefs;
    private final String clubNumber;
    private PointInfoUnit pointInfo;

    public MemberInfo(Context context, String clubNumber) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.clubNumber = clubNumber;
    }

    public String getClubNumber() {
        return clubNumber;
    }

    /** True until the member has seen the explanation shown when the card screen is first left. */
    public boolean isExplainRequired() {
        return !prefs.getBoolean(KEY_EXPLAINED, false);
    }

    public void onExplained() {
        prefs.edit().putBoolean(KEY_EXPLAINED, true).apply();
    }

    public PointInfoUnit getPointInfo() {
        return pointInfo;
    }

    public void setPointInfo(PointInfoUnit pointInfo) {
        this.pointInfo = pointInfo;
    }

    /** The card can open once the member's point info has been read. */
    public boolean canLaunchCard() {
        return pointInfo != null;
    }
}
