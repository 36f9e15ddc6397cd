// Stand-in for the LINE SDK for Android (com.linecorp.linesdk:linesdk 5.x; not served by any registry).
// Only the members the app calls. It talks to no LINE server: a login started through it never
// returns a LINE credential unless a test hands one back.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

/** Builds the intent that starts a LINE login. */
public final class LineLoginApi {
    /** Action of the login screen; nothing on a test device answers it with a credential. */
    public static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(ACTION_LOGIN)
                .setPackage(context.getPackageName())
                .putExtra("channel_id", channelId)
                .putExtra("authentication_params", params);
    }
}
