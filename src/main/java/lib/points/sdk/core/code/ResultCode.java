package lib.points.sdk.core.code;

/**
 * What a point refresh (PointInfoDownloadService) found, as its "pointInfoUpdate" broadcast carries
 * it: the points were updated, the member's club or card number changed, the member's kind changed
 * (registered card, business member, no longer a member), the sign-in was refused, or the download failed.
 */
public enum ResultCode {
    UPDATE_SUCCESS(0),
    CLUB_NUMBER_CHANGED(1),
    CARD_NUMBER_CHANGED(2),
    CHANGED_TO_REGISTERED(3),
    CHANGED_TO_BUSINESS(4),
    CHANGED_TO_NO_MEMBER(5),
    FAILED_AT_AUTH(6),
    FAILED_AT_DOWNLOAD(7);

    private final int code;

    ResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The kind of a refresh that ended in a download error. */
    public static ResultCode fromError() {
        return FAILED_AT_DOWNLOAD;
    }

    public static ResultCode fromCode(int code) {
        for (ResultCode c : values()) {
            if (c.code == code) {
                return c;
            }
        }
        return null;
    }
}
