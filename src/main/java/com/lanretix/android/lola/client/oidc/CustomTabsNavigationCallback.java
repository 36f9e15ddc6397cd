/*
 * Forwards Custom Tabs visibility to OidcManager: TAB_HIDDEN reports false, TAB_SHOWN reports
 * true, and every other navigation event is ignored.
 */
package com.lanretix.android.lola.client.oidc;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

class CustomTabsNavigationCallback extends CustomTabsCallback {

    @Override
    public final void onNavigationEvent(int navigationEvent, Bundle extras)
    {
        if (CustomTabsCallback.TAB_HIDDEN == navigationEvent) {
            OidcManager.getInstance().onForegroundChange(false);

            return;
        }

        if (CustomTabsCallback.TAB_SHOWN == navigationEvent) {
            OidcManager.getInstance().onForegroundChange(true);

            return;
        }
    }
}
