/*
 * Worker-thread Runnable that calls OidcManager.lunchCustomTabsFailed for OidcCustomTabsActivity.
 */
package com.lanretix.android.lola.client.oidc;

class CancelAuthenticationTask implements Runnable {

    // Custom Tabs 起動失敗

    @Override
    public void run()
    {
        OidcManager.getInstance().lunchCustomTabsFailed();
    }
}
