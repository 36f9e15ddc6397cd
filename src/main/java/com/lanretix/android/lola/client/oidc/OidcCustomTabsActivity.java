/*
 * Hosts the Custom Tabs leg of sign-in. On a fresh creation it binds to the Custom Tabs service of
 * com.android.chrome, and CustomTabsConnection opens the auth URL. The redirect returns through
 * onNewIntent, where OidcManager decides between finishing, retrying in a new tab or reporting a
 * failed retry. onResume follows a two-step ResumeState held by OidcManager, so a resume after the
 * first, with no reset in between, cancels. Each path that ends the flow runs its result on a new
 * thread and calls releaseCustomTabs.
 */
package com.lanretix.android.lola.client.oidc;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public class OidcCustomTabsActivity extends OidcBaseActivity {

    /**
     * Set and cleared by CustomTabsConnection: null until the service connects, and null again
     * after a disconnect or a release.
     */
    public CustomTabsClient customTabsClient = null;
    public CustomTabsIntent.Builder tabsIntentBuilder;
    /**
     * Non-null only between binding and releaseCustomTabs, which unbinds it and nulls it.
     */
    public CustomTabsServiceConnection serviceConnection;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Only a fresh launch binds; an instance re-created with saved state neither binds nor
        // cancels.
        if (null == savedInstanceState) {
            Intent intent = getIntent();

            OidcManager.AuthenticationState authenticationState;

            // The state is read while holding OidcManager's state lock, as OidcWebViewActivity
            // also does.
            synchronized (OidcManager.getInstance().mLockAuthenticationState) {
                authenticationState = OidcManager.getInstance().getAuthenticationState();
            }

            // An instance created, not reused, by a receive activity carries the finish extra, so
            // it cancels instead of finishing.
            if (OidcManager.AuthenticationState.CANCELING == authenticationState || intent.getBooleanExtra("com.lanretix.android.lola.oidcCustomTabsFinish", false)) {
                Thread thread = new Thread(new CancelAuthenticationTask());
                thread.start();

                releaseCustomTabs();
                return;
            }

            String authUrl = intent.getStringExtra("com.lanretix.android.lola.oidcAuthenticationUrl");

            if (null != serviceConnection) {
                unbindService(serviceConnection);
            }

            // This activity is both the owner that receives the client and the host that launches
            // the tab.
            serviceConnection = new CustomTabsConnection(this, authUrl, this);
            CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", serviceConnection);
        }
    }

    @Override
    public final void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        Thread thread;

        // report the result on a worker thread and finish this activity right away

        if (OidcManager.getInstance().isRetryRequired(intent.getData())) {
            OidcParam.RetryUrl retryInfo = OidcManager.getInstance().getOidcAuthzAuReqRetryUrl(intent.getData());

            // Only response code 0 reloads retryInfo.url in a new tab; any other code is reported
            // through RetryTask.
            if (0 == retryInfo.response.code) {
                // Back to INIT so the next onResume only re-arms the cancel check instead of
                // cancelling the retry.
                OidcManager.getInstance().setResumeState(OidcManager.ResumeState.INIT);

                if (null != serviceConnection) {
                    unbindService(serviceConnection);
                }

                serviceConnection = new CustomTabsConnection(this, retryInfo.url, this);
                CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", serviceConnection);

                overridePendingTransition(0, 0); // 画面遷移時のアニメーションを無効化
                return;
            } else {
                thread = new Thread(new RetryTask(retryInfo));
            }
        } else {
            // Not a retry, so the redirect data goes to finishAuthentication.
            thread = new Thread(new FinishTask(intent));
        }

        thread.start();
        // The activity finishes right away and does not wait for the worker thread.
        releaseCustomTabs();
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // Below API 30 the legacy fullscreen flag hides the status bar; from API 30 on,
        // WindowInsetsController hides it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            final View view = getWindow().getDecorView();
            if (null != view) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } else {
            final View view = getWindow().getDecorView();
            if (null != view) {
                WindowInsetsController windowInsetsController =  view.getWindowInsetsController();
                if (null != windowInsetsController) {
                    windowInsetsController.hide(WindowInsets.Type.statusBars());
                }
            }
        }

        ActionBar actionBar = getSupportActionBar();

        if (null != actionBar) {
            actionBar.hide();
        }

        Thread thread;

        // the first resume after launching only arms the cancel check
        if (OidcManager.getInstance().getResumeState().equals(OidcManager.ResumeState.INIT)) {
            // Trace: the first resume finds INIT and sets WAIT_CANCEL; the next resume, with no
            // reset in between, finds WAIT_CANCEL, cancels, sets INIT and releases.
            OidcManager.getInstance().setResumeState(OidcManager.ResumeState.WAIT_CANCEL);
        } else {
            thread = new Thread(new CancelTask());
            thread.start();

            OidcManager.getInstance().setResumeState(OidcManager.ResumeState.INIT);

            releaseCustomTabs();
        }
    }

    /**
     * Unbinds at most once because the connection is nulled after unbinding, drops the client and
     * builder, then finishes and removes the task; callers return right after calling it.
     */
    public final void releaseCustomTabs()
    {
        if (null != serviceConnection) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }

        customTabsClient = null;
        tabsIntentBuilder = null;

        finishAndRemoveTask();
    }
}
