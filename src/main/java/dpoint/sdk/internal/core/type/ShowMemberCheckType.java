package dpoint.sdk.internal.core.type;

/** Whether the card setting checks the member's kind (a non-member or business member is sent to log in again). */
public enum ShowMemberCheckType {
    ON(true),
    OFF(false);

    private final boolean value;

    ShowMemberCheckType(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public static ShowMemberCheckType getDefault() {
        return ON;
    }

    public static ShowMemberCheckType fromValue(boolean value) {
        return value ? ON : OFF;
    }
}
