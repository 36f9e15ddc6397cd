package dpoint.sdk.internal.core.type;

/** How an SDK screen words a point-info error: as a plain error, or asking to log in again. */
public enum ErrorMessageType {
    DEFAULT(0),
    RELOGIN(1);

    private final int value;

    ErrorMessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ErrorMessageType getDefault() {
        return values()[0];
    }

    /** The type with this value; the default for an unknown one. */
    public static ErrorMessageType fromValue(int value) {
        for (ErrorMessageType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return getDefault();
    }
}
