package dpoint.sdk.internal.core.type;

/** Which dialog the SDK's login screen opens with. */
public enum LoginDialogType {
    DEFAULT(0),
    NO_EXPLAIN_DIALOG(1),
    BUSINESS_PREMIUM_MEMBER_EXPLAIN(2),
    NO_MEMBER_EXPLAIN(3);

    private final int value;

    LoginDialogType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static LoginDialogType getDefault() {
        return values()[0];
    }

    /** The type with this value; the default for an unknown one. */
    public static LoginDialogType fromValue(int value) {
        for (LoginDialogType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return getDefault();
    }
}
