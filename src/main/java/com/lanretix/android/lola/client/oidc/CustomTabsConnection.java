/*
 * Service connection that runs once binding to the Custom Tabs service succeeds. It stores the
 * client on OidcCustomTabsActivity, warms it up, opens a session with a navigation callback and
 * launches the auth URL in a tab from the host activity. If the launch throws, it reports the
 * failure on a worker thread and calls releaseCustomTabs, which finishes the activity. A
 * disconnect only clears the stored client.
 */
package com.lanretix.android.lola.client.oidc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

class CustomTabsConnection extends CustomTabsServiceConnection {

    public final OidcCustomTabsActivity activity;
    public final String authUrl;
    public final Activity hostActivity;

    public CustomTabsConnection(OidcCustomTabsActivity activity, String authUrl, Activity hostActivity)
    {
        this.activity = activity;
        this.authUrl = authUrl;
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onCustomTabsServiceConnected(@NonNull ComponentName componentName, @NonNull CustomTabsClient client)
    {
        activity.customTabsClient = client;
        activity.customTabsClient.warmup(0);

        activity.tabsIntentBuilder = new CustomTabsIntent.Builder();

        CustomTabsNavigationCallback navigationCallback = new CustomTabsNavigationCallback();
        // The session ties CustomTabsNavigationCallback to this tab, so its hide and show events
        // reach OidcManager.
        CustomTabsSession customTabsSession = activity.customTabsClient.newSession(navigationCallback);
        activity.tabsIntentBuilder.setSession(customTabsSession);

        boolean launchOK;

        try {
            CustomTabsIntent intent = activity.tabsIntentBuilder.build();

            // Pinning the package keeps the tab in the same browser this connection is bound to.
            intent.intent.setPackage("com.android.chrome");
            intent.launchUrl(hostActivity, Uri.parse(authUrl));

            launchOK = true;
        } catch (ActivityNotFoundException | NullPointerException ignored) {
            launchOK = false;
        }

        if (!launchOK) {
            // The failure is reported off the main thread, started before releaseCustomTabs
            // unbinds and finishes the activity.
            Thread thread = new Thread(new LunchFailedTask());
            thread.start();

            activity.releaseCustomTabs();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name)
    {
        activity.customTabsClient = null;
    }
}
