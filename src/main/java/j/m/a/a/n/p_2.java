package j.m.a.a.n;

import android.text.TextUtils;

/** Whether the point-use limit is lifted for a while ("rem_limit_avail_state", general id G003); null when unknown. */
public enum p_2 {
    OFF("0"),
    ON("1");

    public final String value;

    p_2(String value) {
        this.value = value;
    }

    public static p_2 a(String value) {
        for (p_2 state : values()) {
            if (TextUtils.equals(state.value, value)) {
                return state;
            }
        }
        return null;
    }
}
