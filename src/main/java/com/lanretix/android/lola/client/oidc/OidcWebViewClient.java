/*
 * Routes WebView navigation to OidcWebViewActivity.handleRedirect with the activity and prefix
 * given at construction. Both overrides are provided, the WebResourceRequest form for API 24 and
 * up and the string form for older versions, and each returns handleRedirect's answer, where true
 * stops the load.
 */
package com.lanretix.android.lola.client.oidc;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import annotations.NewApi;

class OidcWebViewClient extends WebViewClient {

    public final OidcWebViewActivity activity;
    public final String redirectPrefix;

    public OidcWebViewClient(OidcWebViewActivity activity, String redirectPrefix)
    {
        this.activity = activity;
        this.redirectPrefix = redirectPrefix;
    }

    @NewApi
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        String url = request.getUrl().toString();
        return OidcWebViewActivity.handleRedirect(activity, redirectPrefix, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        return OidcWebViewActivity.handleRedirect(activity, redirectPrefix, url);
    }
}
