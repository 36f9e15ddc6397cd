// Stand-in for the sign-in SDK's secure token library (native, not served by any registry). Written from
// the calls the in-tree SDK makes; no server is contacted.
package com.lanretix.android.lola.secure;

public class TokenResponse {
    private final String accessToken;
    private final long expiresIn;
    private final String idToken;
    private final String bravovelToken;
    private final String bravovelUrl;

    public TokenResponse(String accessToken, long expiresIn, String idToken, String bravovelToken, String bravovelUrl) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.idToken = idToken;
        this.bravovelToken = bravovelToken;
        this.bravovelUrl = bravovelUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getBravovelToken() {
        return bravovelToken;
    }

    public String getBravovelUrl() {
        return bravovelUrl;
    }
}
