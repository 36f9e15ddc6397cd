package lib.points.sdk.core.task;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A one-time token for the member's sign-in check; an empty result holds none. */
public class OttResult {
    @Nullable
    private final String token;

    public OttResult() {
        this(null);
    }

    public OttResult(@Nullable String token) {
        this.token = token;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(token);
    }

    /** The token to send, or "" when none is held (the check then rests on the member's sign-in alone). */
    @NonNull
    public String getToken(@NonNull Context context) {
        return isValid() ? token : "";
    }
}
