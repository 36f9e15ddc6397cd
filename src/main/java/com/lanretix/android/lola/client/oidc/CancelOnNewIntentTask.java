/*
 * Runnable that cancels authentication when OidcWebViewActivity gets a new intent.
 */
package com.lanretix.android.lola.client.oidc;

class CancelOnNewIntentTask implements Runnable {

    @Override
    public void run()
    {
        OidcManager.getInstance().cancelAuthentication();
    }
}
