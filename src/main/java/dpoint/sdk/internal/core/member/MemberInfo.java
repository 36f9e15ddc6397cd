package dpoint.sdk.internal.core.member;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvano.android.dpointsdk.datamodel.pointInfo.normal.PointInfoUnit;

import lib.points.sdk.core.code.CardKind;

/**
 * The signed-in d POINT member: club number, whether the card explanation is still to be shown
 * (kept in the SDK's preferences), and the point info last read from the server.
 */
public class MemberInfo {
    private static final String PREFS = "dpoint_sdk_member";
    private static final String KEY_EXPLAINED = "explained";
    private static final String KEY_CARD_NO = "card_no";
    private static final String KEY_CARD_KIND = "card_kind";
    private static final String KEY_REGISTERED = "registered";
    private static final String KEY_SAVED_CLUB_NO = "saved_club_no";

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

    /** The d POINT card number last got from the card number API, or "". */
    public String getCardNumber() {
        return prefs.getString(KEY_CARD_NO, "");
    }

    /** CardKind code: whether the card number has been got yet. */
    public String getCardNoKind() {
        return prefs.getString(KEY_CARD_KIND, CardKind.NON_REGISTERED.getCode());
    }

    public void saveCardNumber(String cardNumber) {
        prefs.edit().putString(KEY_CARD_NO, cardNumber).putString(KEY_CARD_KIND, CardKind.REGISTERED.getCode()).commit();
    }

    /** Whether the SDK has registered the member (its service contracts read once). */
    public boolean isRegistered() {
        return prefs.getBoolean(KEY_REGISTERED, false);
    }

    public void onRegistrationComplete() {
        prefs.edit().putBoolean(KEY_REGISTERED, true).commit();
    }

    /** The card number changed: what was kept of the member's card and registration goes. */
    public void clearMembership() {
        prefs.edit().remove(KEY_CARD_NO).remove(KEY_CARD_KIND).remove(KEY_REGISTERED).commit();
    }

    /** The club number the last refresh was for, or null. */
    public String getSavedClubNumber() {
        return prefs.getString(KEY_SAVED_CLUB_NO, null);
    }

    /** A refresh loaded this member's card: later refreshes compare with this club number. */
    public void refreshCardState() {
        prefs.edit().putString(KEY_SAVED_CLUB_NO, clubNumber).commit();
    }
}
