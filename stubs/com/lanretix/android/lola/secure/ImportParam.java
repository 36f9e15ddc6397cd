// Stand-in for the sign-in SDK's secure token library (native, not served by any registry). Written from
// the calls the in-tree SDK makes; no server is contacted.
package com.lanretix.android.lola.secure;

public class ImportParam {
    public final String secret;
    public final String accessCode;

    public ImportParam(String secret, String accessCode) {
        this.secret = secret;
        this.accessCode = accessCode;
    }
}
