/*
 * Runnable that cancels authentication when OidcCustomTabsActivity resumes without a reset.
 */
package com.lanretix.android.lola.client.oidc;

class CancelTask implements Runnable {

    @Override
    public void run()
    {
        OidcManager.getInstance().cancelAuthentication();
    }
}
