// Stand-in for the sign-in SDK's secure token library (native, not served by any registry). Written from
// the calls the in-tree SDK makes; no server is contacted.
package com.lanretix.android.lola.secure;

import com.lanretix.android.lola.secure.exception.LOLaException;
import com.lanretix.android.lola.secure.exception.NoTokenException;
import com.lanretix.android.lola.secure.exception.RequestException;

import java.util.UUID;

public class LOLaApi {

    private static final long EXPIRES_IN = 3600L;

    private static String accessToken;
    private static String refreshToken;
    private static String user;
    private static String secureString;

    private final String clientId;

    LOLaApi(String clientId, String clientSecret) {
        this.clientId = clientId;
    }

    static synchronized void clearTokens() {
        accessToken = null;
        refreshToken = null;
        user = null;
        secureString = null;
    }


    public synchronized boolean hasToken() {
        return accessToken != null;
    }

    public synchronized boolean hasRefreshToken() {
        return refreshToken != null;
    }

    private static TokenResponse issue(String userId) {
        user = userId;
        accessToken = UUID.randomUUID().toString();
        refreshToken = UUID.randomUUID().toString();
        return new TokenResponse(accessToken, EXPIRES_IN, UUID.randomUUID().toString(),
                UUID.randomUUID().toString(), LOLaCore.landingUrl);
    }

    /** Tokens for the user the provider has signed in; NoTokenException while nobody is. */
    public synchronized TokenResponse getAuthToken(TokenRequestParam param) throws LOLaException {
        if (param == null || param.state == null || param.nonce == null) {
            throw new RequestException("missing state");
        }
        String signedIn = LOLaCore.signedInUser();
        if (signedIn == null) {
            throw new NoTokenException("no signed-in user");
        }
        return issue(signedIn);
    }

    public synchronized TokenResponse refreshAuthToken() throws LOLaException {
        if (refreshToken == null || user == null || !user.equals(LOLaCore.signedInUser())) {
            clearTokens();
            throw new NoTokenException("no refresh token");
        }
        return issue(user);
    }

    /** Takes over a credential of the older login; the provider then holds that user. */
    public synchronized TokenResponse importTokenFromAST(ImportParam param) throws LOLaException {
        if (param == null || param.secret == null || param.secret.isEmpty()
                || param.accessCode == null || param.accessCode.isEmpty()) {
            throw new RequestException("missing credential");
        }
        String signedIn = LOLaCore.signedInUser();
        if (signedIn == null) {
            throw new NoTokenException("credential not known");
        }
        return issue(signedIn);
    }

    public synchronized void storeSecureString(String value) throws LOLaException {
        secureString = value;
    }

    public synchronized String loadSecureString() {
        return secureString;
    }
}
