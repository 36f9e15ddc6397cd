/*
 * Runnable that cancels authentication when back leaves the web view.
 */
package com.lanretix.android.lola.client.oidc;

class CancelOnBackTask implements Runnable {

    @Override
    public void run()
    {
        OidcManager.getInstance().cancelAuthentication();
    }
}
