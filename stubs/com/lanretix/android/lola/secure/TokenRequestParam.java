// Stand-in for the sign-in SDK's secure token library (native, not served by any registry). Written from
// the calls the in-tree SDK makes; no server is contacted.
package com.lanretix.android.lola.secure;

public class TokenRequestParam {
    public final String state;
    public final String authUrl;
    public final String nonce;

    public TokenRequestParam(String state, String authUrl, String nonce) {
        this.state = state;
        this.authUrl = authUrl;
        this.nonce = nonce;
    }
}
