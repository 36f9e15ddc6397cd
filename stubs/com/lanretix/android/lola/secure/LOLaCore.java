// Stand-in for the sign-in SDK's secure token library (native, not served by any registry). Written from
// the calls the in-tree SDK makes; no server is contacted.
// The identity provider is simulated by the state kept here: nobody is signed in until the person
// signs in on its page (signIn(userId): the start command's signin: step, or a test) or an import
// succeeds; getAuthToken then issues tokens for that user.
package com.lanretix.android.lola.secure;

import android.content.Context;
import android.net.Uri;

import com.lanretix.android.lola.secure.exception.LOLaException;
import com.lanretix.android.lola.secure.exception.UnexpectedException;

public class LOLaCore {

    public enum Env { Release, TestK1, TestK3 }

    /** Landing page the tokens point at, relative to the environment; set by a test if needed. */
    public static volatile String landingUrl = "https://localhost/bravovel/landing";

    private static volatile String signedInUser;
    private Env env;

    /** Stand-in API: the identity provider now has a signed-in user. */
    public static void signIn(String userId) {
        signedInUser = userId;
    }

    /** Stand-in API: the identity provider forgets the user. */
    public static void signOut() {
        signedInUser = null;
    }

    /**
     * Stand-in API: the redirect the provider's login page would send for an authorization URL
     * (as opened by the SDK): a code for the signed-in user, or error=access_denied while nobody is
     * signed in. The state of the request is returned unchanged.
     */
    public static Uri redirectFor(String authorizationUrl) {
        Uri request = Uri.parse(authorizationUrl);
        Uri.Builder redirect = Uri.parse(request.getQueryParameter("redirect_uri")).buildUpon();
        if (signedInUser == null) {
            redirect.appendQueryParameter("error", "access_denied");
        } else {
            redirect.appendQueryParameter("code", java.util.UUID.randomUUID().toString());
        }
        return redirect.appendQueryParameter("state", request.getQueryParameter("state")).build();
    }

    static String signedInUser() {
        return signedInUser;
    }

    public synchronized void initialize(Context context, Env env) throws LOLaException {
        if (context == null || env == null) {
            throw new UnexpectedException(2, 1, "initialize: missing argument");
        }
        this.env = env;
    }

    public String getVersion() {
        return "0";
    }

    public synchronized LOLaApi buildApi(String clientId, String clientSecret) throws LOLaException {
        if (env == null) {
            throw new UnexpectedException(3, 0, "not initialized");
        }
        return new LOLaApi(clientId, clientSecret);
    }

    public synchronized void clearAllCache() throws LOLaException {
        LOLaApi.clearTokens();
    }
}
