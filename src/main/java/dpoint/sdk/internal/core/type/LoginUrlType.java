package dpoint.sdk.internal.core.type;

/** Which d ACCOUNT page the login dialog opens: the login itself or the member registration. */
public enum LoginUrlType {
    LOGIN(0),
    REGISTER(1);

    private final int value;

    LoginUrlType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static LoginUrlType getDefault() {
        return values()[0];
    }

    /** The type with this value; the default for an unknown one. */
    public static LoginUrlType fromValue(int value) {
        for (LoginUrlType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return getDefault();
    }
}
