/*
 * Runnable that cancels authentication when OidcWebViewActivity cannot start its page.
 */
package com.lanretix.android.lola.client.oidc;

class CancelOnStartFailTask implements Runnable {

    @Override
    public void run()
    {
        OidcManager.getInstance().cancelAuthentication();
    }
}
