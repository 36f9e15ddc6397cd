package lola;

/**
 * Builds the error code shown with a message and the message text itself.
 */
public final class LolaMessages {

    private LolaMessages() {
    }

    /**
     * App id, salt, call detail and the two-digit result code, e.g. "LL0603-05".
     */
    public static String buildMessageCode(int resultCode, String detail, String appId, String salt) {
        return (appId == null ? "" : appId) + (salt == null ? "" : salt) + (detail == null ? "" : detail)
                + "-" + String.format("%02d", resultCode);
    }

    /**
     * The message followed by its code in brackets; an empty message gives the code alone.
     */
    public static String formatMessage(String format, String code) {
        if (format == null || format.isEmpty()) {
            return code;
        }
        return format + "(" + code + ")";
    }
}
