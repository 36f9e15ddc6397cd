package dpoint.sdk.internal.core.type;

/** What closing the login dialog does: back to the screen below, or out of the SDK altogether. */
public enum CloseType {
    BACK(0),
    CLOSE_SDK(1);

    private final int value;

    CloseType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CloseType getDefault() {
        return values()[0];
    }

    /** The type with this value; the default for an unknown one. */
    public static CloseType fromValue(int value) {
        for (CloseType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return getDefault();
    }
}
