/*
 * Static lookup tables keyed by environment name (release, test_k1, test_k3). One gives the OIDC
 * authorization entry URL and the other the URL of the latest-version JSON. Both are raw HashMaps
 * filled once at class load, so a lookup needs a cast to String and an unknown key gives null.
 */
package com.lanretix.android.lola.client.oidc;

import java.util.HashMap;

final class OidcEndpoints {

    public static final HashMap authUrls = new HashMap();
    public static final HashMap latestVersionUrls = new HashMap();

    static {
        // release endpoint
        authUrls.put("release", "https://oa.idp.example/net/id/hny_oidc_rt_net/cca?ID=OIDCAcpt");

        // k1 test endpoint
        authUrls.put("test_k1", "https://test.oa.idp.example/net/id/hny_oidc_rt_net/cca?ID=OIDCAcpt");

        // k3 test endpoint
        authUrls.put("test_k3", "https://test.oa.idp.example/net/id/k3_hny_oidc_rt_net/cca?ID=OIDCAcpt");

        // latest library version info
        latestVersionUrls.put("release", "https://ast.idp.example/res/LOLa/resources/Android/latest_version.json");
        // The two test keys share one version URL; only their auth entries differ.
        latestVersionUrls.put("test_k1", "https://test.ast.idp.example/res/LOLa/resources/Android/latest_version.json");
        latestVersionUrls.put("test_k3", "https://test.ast.idp.example/res/LOLa/resources/Android/latest_version.json");
    }
}
