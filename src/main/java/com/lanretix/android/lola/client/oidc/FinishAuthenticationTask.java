/*
 * Runnable that parses the redirect URL the web view intercepted and passes the Uri to
 * OidcManager.finishAuthentication off the main thread.
 */
package com.lanretix.android.lola.client.oidc;

import android.net.Uri;

class FinishAuthenticationTask implements Runnable {

    private final String redirectUrl;

    FinishAuthenticationTask(String redirectUrl)
    {
        this.redirectUrl = redirectUrl;
    }

    @Override
    public void run()
    {
        Uri uri = Uri.parse(redirectUrl);

        OidcManager.getInstance().finishAuthentication(uri);
    }
}
