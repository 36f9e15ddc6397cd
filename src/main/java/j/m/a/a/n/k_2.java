package j.m.a.a.n;

import android.text.TextUtils;

/** State of the chosen point-use limit ("limit_avail_d_pt_state", general id G001); null when unknown. */
public enum k_2 {
    NOT_USE("0"),
    SET("1");

    public final String value;

    k_2(String value) {
        this.value = value;
    }

    public static k_2 a(String value) {
        for (k_2 state : values()) {
            if (TextUtils.equals(state.value, value)) {
                return state;
            }
        }
        return null;
    }
}
