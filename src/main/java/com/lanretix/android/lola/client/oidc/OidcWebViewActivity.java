/*
 * Runs sign-in inside an in-app WebView. It loads the start URL from its intent, and
 * OidcWebViewClient passes each navigation to handleRedirect, which acts only on URLs starting
 * with the redirect prefix. A matching URL reloads a retry URL in a fresh WebView, reports a
 * failed retry, or is passed to finishAuthentication. A bad start, a new intent or back with no
 * history cancels. Pause and resume report foreground changes to OidcManager; each ending releases
 * the WebView and finishes while the result runs on a worker thread.
 */
package com.lanretix.android.lola.client.oidc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import util.StringUtils;

public class OidcWebViewActivity extends OidcBaseActivity {

    public WebView webView = null;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        String redirectUrl = intent.getStringExtra("com.lanretix.android.lola.oidcWebViewStartUrl");
        String redirectPrefix = intent.getStringExtra("com.lanretix.android.lola.oidcWebViewRedirectUrl");

        OidcManager.AuthenticationState authenticationState;

        synchronized (OidcManager.getInstance().mLockAuthenticationState) {
            authenticationState = OidcManager.getInstance().getAuthenticationState();
        }

        // A cancelling flow, or a missing start URL or prefix, cancels before any WebView exists;
        // releaseWebView then does nothing because webView is still null.
        if (OidcManager.AuthenticationState.CANCELING == authenticationState ||
                !StringUtils.isNotEmpty(redirectUrl) || !StringUtils.isNotEmpty(redirectPrefix)) {

            Thread thread = new Thread(new CancelOnStartFailTask());
            thread.start();

            releaseWebView();
            finishAndRemoveTask();

            return;
        }

        webView = new WebView(this);

        webView.getSettings().setJavaScriptEnabled(true);
        // The client gets the prefix so handleRedirect can tell the redirect from ordinary page
        // loads.
        webView.setWebViewClient(new OidcWebViewClient(this, redirectPrefix));
        webView.loadUrl(redirectUrl);

        setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // Any new intent cancels the sign-in in progress.
        Thread thread = new Thread(new CancelOnNewIntentTask());
        thread.start();

        releaseWebView();
        finishAndRemoveTask();
    }

    @Override
    public final void onPause()
    {
        super.onPause();

        // Reports background on each pause and foreground on each resume, like the Custom Tabs
        // callback does.
        OidcManager.getInstance().onForegroundChange(false);
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        OidcManager.getInstance().onForegroundChange(true);
    }

    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event)
    {
        // Only a back key-down is handled here; other keys and key-up events take the default
        // path.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        if (null == webView) {
            return super.onKeyDown(keyCode, event);
        }

        // Back walks the page history first and cancels only when there is nothing left to go back
        // to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            Thread thread = new Thread(new CancelOnBackTask());
            thread.start();

            releaseWebView();
            finishAndRemoveTask();
        }

        // Returning true consumes the key so the default back handling does not run as well.
        return true;
    }

    /**
     * Stops loading and detaches the client before destroy so no later navigation reaches
     * handleRedirect; nulling the field makes a repeat call do nothing.
     */
    public final void releaseWebView()
    {
        if (null != webView) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Returns true to stop the WebView from loading the URL. Example: with prefix P, the URL
     * P?code=x is handled here, while a URL outside P returns false and loads normally.
     */
    public static boolean handleRedirect(OidcWebViewActivity activity, String redirectPrefix, String url)
    {
        if (!StringUtils.isNotEmpty(url) || !url.startsWith(redirectPrefix)) {
            return false;
        }

        if (OidcManager.getInstance().isRetryRequired(Uri.parse(url))) {
            OidcParam.RetryUrl retryInfo = OidcManager.getInstance().getOidcAuthzAuReqRetryUrl(Uri.parse(url));

            // Code 0 destroys the current WebView; a new one with a new client loads retryInfo.url
            // and becomes both the content view and activity.webView.
            if (0 == retryInfo.response.code) {
                activity.releaseWebView();

                WebView webView = new WebView(activity);

                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new OidcWebViewClient(activity, redirectPrefix));
                webView.loadUrl(retryInfo.url);

                activity.setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                activity.webView = webView;
                return true;
            } else {
                // Any other code ends the flow, reporting the failure through RetryFailedTask.
                Thread thread = new Thread(new RetryFailedTask(retryInfo.response));
                thread.start();

                activity.releaseWebView();
                activity.finishAndRemoveTask();
            }
        } else {
            Thread thread = new Thread(new FinishAuthenticationTask(url));
            thread.start();

            activity.releaseWebView();
            activity.finishAndRemoveTask();
        }

        // The ending paths also return true, so the finishing WebView never loads the redirect.
        return true;
    }
}
