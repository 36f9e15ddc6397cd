/*
 * WebView subclass that narrows two setup hooks: the user agent string goes straight to
 * setSdkUserAgent, and the given WebViewClient goes straight to the inherited setWebViewClient.
 * The Context argument, and in setupWebViewClient the userAgent, are accepted but not used.
 */
package com.ixvano.android.dpointsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import shared.point.sdk.internal.widget.BaseWebView;

public class CustomWebView extends BaseWebView {

    public CustomWebView(Context context) {
        super(context);
    }


    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setupUserAgent(@NonNull Context context, @NonNull String userAgent) {
        setSdkUserAgent(userAgent);
    }

    public void setupWebViewClient(@NonNull Context context, @NonNull String userAgent, @NonNull WebViewClient webViewClient) {
        applyWebViewClient(webViewClient);
    }

    public void applyWebViewClient(@NonNull WebViewClient webViewClient) {
        super.setWebViewClient(webViewClient);
    }
}
