package com.ixvano.android.dpointsdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvano.android.dpointsdk.activity.SettingWebViewActivity;
import com.ixvano.android.dpointsdk.view.CustomWebView;
import com.point.android.sdk.ui.callback.ScrapingCallback;

import dpoint.sdk.internal.core.manager.SdkContext;

/**
 * A page of the SDK's settings web (under the point API's base URL) in the SDK's web view. The
 * page's title goes to the screen's toolbar; the close button goes back a page, or closes the
 * screen on the first page.
 */
public abstract class ScrapingWebFragment extends Fragment {
    public static final String USER_AGENT = "dpointsdk";

    protected CustomWebView webView;

    /** The page's path and query under the base URL. */
    @NonNull
    protected abstract String pagePath();

    /** A page the web view is about to open; true when the fragment handled it. */
    protected boolean onPage(@NonNull String url) {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        webView = new CustomWebView(requireContext());
        webView.setupUserAgent(requireContext(), USER_AGENT);
        webView.applyWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onPage(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (getActivity() instanceof ScrapingCallback && view.getTitle() != null) {
                    ((ScrapingCallback) getActivity()).setToolbarTitle(view.getTitle());
                }
            }
        });
        loadUrl(SdkContext.instance.getApiBaseUrl().replaceAll("/$", "") + "/" + pagePath(), false);
        return webView;
    }

    /** Opens url; with clearHistory the pages before it are forgotten. */
    public void loadUrl(@NonNull String url, boolean clearHistory) {
        webView.loadUrl(url);
        if (clearHistory) {
            webView.clearHistory();
        }
    }

    public void onNavigationClicked() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (getActivity() instanceof SettingWebViewActivity) {
            SettingWebViewActivity.closeActivity((SettingWebViewActivity) getActivity());
        }
    }
}
