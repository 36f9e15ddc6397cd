/*
 * Checks the member's sign-in through ApiTask's request path: addParams adds the token, and
 * onResponse reads the answer only when the reply's result code is OK and it has data, so
 * mAuthenticated stays false on any failure.
 */
package lib.points.sdk.core.task;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;

/** Asks the point API whether the member's sign-in (with its one-time token, if any) still holds (/dpoint_sdk/auth_check). */
public class AuthApiTask extends ApiTask {
    private final String mToken;
    public boolean mAuthenticated;

    public AuthApiTask(@NonNull Context context, String token) {
        super(context, "dpoint_sdk/auth_check", null);
        mToken = token;
    }

    @Override
    protected void addParams(@NonNull HttpUrl.Builder url) {
        if (!TextUtils.isEmpty(mToken)) {
            url.addQueryParameter("token", mToken);
        }
    }

    @Override
    protected void onResponse(@NonNull JsonObject data) {
        final JsonElement authenticated = data.get("authenticated");
        // Only the string "1" counts as signed in; a missing field leaves it false.
        mAuthenticated = authenticated != null && "1".equals(authenticated.getAsString());
    }
}
