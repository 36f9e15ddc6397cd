package lib.points.sdk.core.code;

/** Whether the member's d POINT card number has been got from the card number API ("1") or not yet ("0"). */
public enum CardKind {
    REGISTERED("1"),
    NON_REGISTERED("0");

    private final String code;

    CardKind(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
