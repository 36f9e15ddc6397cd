/*
 * Hosts a WebView for self-pay pages whose start URL, title, auth token, analytics screen name and
 * loading-dialog choice come from Intent extras. The WebViewClient hands requests for three
 * selfpay_api paths on the start URL's scheme and host to fetchUrl, which builds an OkHttp request
 * from the URL and authToken and turns the reply into a WebResourceResponse; other requests go to
 * PageWebViewClient. Page start shows the progress bar and, if enabled, the loading dialog; page
 * finish or 100% progress hides the bar after 0.2 s and the loading after 0.5 s. Navigating to the
 * close URL ends the screen with RESULT_OK.
 */
package jp.co.lorrovia.selfpay.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jp.co.lorrovia.android.LawsonApplication;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.android.databinding.ActivitySelfpayWebviewBinding;
import jp.co.lorrovia.android.util.UserAgentBuilder;
import jp.co.lorrovia.android.web.PageWebViewClient;
import jp.co.lorrovia.selfpay.presenter.SelfPayWebViewPresenter;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SelfPayWebViewActivity extends BaseActivity {
    /** ローディング非表示の遅延実行用 */
    final Handler handler = new Handler(Looper.getMainLooper());
    private ActivitySelfpayWebviewBinding binding;
    private SelfPayWebViewPresenter presenter;

    /** セルフペイAPIの認証に使うトークン */
    private String authToken;

    /** Intentで指定された遷移先のURL */
    private Uri baseUri;

    /** ローディングダイアログを使うか？ */
    private boolean showLoadingDialog;

    /* ローディング非表示タスク */
    Runnable hideTask;

    /**
     * Removes the pending loading-hide task, if any, so that a hide scheduled for an earlier page
     * cannot close the loading shown for a new one; does nothing when no task is pending.
     */
    private void cancelHideTask() {
        if (hideTask != null) {
            handler.removeCallbacks(hideTask);
            hideTask = null;
        }
    }

    private void onHideTimeout() {
        // ローディング表示を消す
        hideLoading();
        hideTask = null;
    }

    /**
     * プログレスバーを消す
     */
    private void hideProgress() {
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    /* 画面を閉じるURL（lawson://creditcard/close）か判定 */
    private boolean isCloseUrl(final Uri url) {
        // Only the path is compared, so a query string after close still matches while a trailing
        // slash after close does not; a null Uri gives false.
        return url != null && "lawson".equals(url.getScheme())
                && "creditcard".equals(url.getHost()) && "/close".equals(url.getPath());
    }

    /* 認証ヘッダーを付けて取得するセルフペイAPIのURLか判定 */
    private boolean isSelfPayApiUrl(String url) {
        // Checked first so that fetchUrl, which uses authToken, is reached only for the start
        // URL's own scheme and host.
        if (!isSameOrigin(url)) {
            return false;
        }
        // A plain substring test: the pattern may sit anywhere in the URL, and matching any one of
        // the three returns true.
        if (url.contains(String.format("/selfpay_api/creditDelete/?REQ_PARAM=%1$s", ""))) {
            return true;
        }
        if (url.contains(String.format("/selfpay_api/creditRegist/?REQ_PARAM=%1$s", ""))) {
            return true;
        }
        if (url.contains(String.format("/selfpay_api/receipt/?REQ_PARAM=%1$s", ""))) {
            return true;
        }
        return false;
    }

    /* Intentで指定されたURLと同じスキーム・ホストか判定 */
    private boolean isSameOrigin(String url) {
        // With no usable start URL every request counts as foreign, so nothing is intercepted.
        if (baseUri == null || baseUri.getHost() == null || baseUri.getScheme() == null) {
            return false;
        }
        // Host and scheme are compared case-insensitively and the port is not compared; a target
        // without a host never matches, since equalsIgnoreCase(null) is false.
        Uri target = Uri.parse(url.trim());
        return baseUri.getHost().equalsIgnoreCase(target.getHost())
                && baseUri.getScheme().equalsIgnoreCase(target.getScheme());
    }

    /* Content-Typeからmime typeを取得 */
    private String mimeTypeOf(String contentType) {
        if (contentType == null) {
            return null;
        }
        // Example: text/html; charset=Shift_JIS gives text/html; a value without a semicolon is
        // returned whole, trimmed.
        return contentType.split(";")[0].trim();
    }

    /* Content-Typeからcharsetを取得（無ければutf-8） */
    private String charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                // The prefix test ignores case, so Charset=UTF-8 also matches; the first charset
                // parameter wins, and surrounding quotes are stripped, so charset="utf-8" yields
                // utf-8.
                if (p.regionMatches(true, 0, "charset=", 0, "charset=".length())) {
                    return p.substring("charset=".length()).replace("\"", "").trim();
                }
            }
        }
        // Used both when there is no Content-Type and when it has no charset parameter, e.g.
        // application/json.
        return "utf-8";
    }

    /* 0.2 秒後にプログレスバーを消す */
    private void scheduleProgressHide() {
        // Each call posts on a fresh main-thread Handler and keeps no reference, so these posts
        // are outside cancelHideTask and every call runs its own hide.
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        // プログレスバーを消す
                        this::hideProgress, 200
                );
    }

    /* 0.5 秒後にローディングを消す */
    private void scheduleHide() {
        // Replacing any earlier task means only the newest schedule fires: onPageFinished and
        // onProgressChanged(100) both call this, and the loading hides 500 ms after whichever came
        // last.
        cancelHideTask();
        hideTask = () -> {
            // ローディングダイアログを消す
            onHideTimeout();
        };
        // 0.5 秒経過したらローディング消す
        handler.postDelayed(hideTask, 500);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_selfpay_webview);
        presenter = new SelfPayWebViewPresenter(this,binding);
        binding.setPresenter(presenter);

        // ヘッダータイトル設定
        binding.header.headerButton.setVisibility(View.VISIBLE);
        String titleString;
        Intent intent = getIntent();
        titleString = intent.getStringExtra("TITLE");
        boolean isHistoryButtonEnabled = intent.getBooleanExtra("IS_HISTORY_BUTTON_ENABLED", true);
        presenter.setHistoryButtonEnabled(isHistoryButtonEnabled);
        if (titleString == null) {
            titleString = getString(R.string.selfpay_title);
        }
        binding.header.titleText.setText(titleString);

        // ---------------------------
        // WebViewの設定
        // ---------------------------
        // WebViewのUAにカスタムデータ付与
        binding.webView.getSettings().setUserAgentString(
                UserAgentBuilder.build(this, binding.webView.getSettings().getUserAgentString()));
        binding.webView.getSettings().setJavaScriptEnabled(true);

        // Intentから遷移先のURLを取得し、そのURLにWebViewの遷移先を変更する
        String url = intent.getStringExtra("URL");
        // Trimmed so spaces around the extra do not spoil the origin check; a missing URL leaves
        // baseUri null, which turns interception off.
        baseUri = url != null ? Uri.parse(url.trim()) : null;
        String analyticsScreenName = intent.getStringExtra("GA_SCREEN_NAME");
        authToken = intent.getStringExtra("HEADER_AUTH_TOKEN");

        // Receipt pages are laid out at their own width and zoomed out to fit the screen.
        if (url != null && url.contains(String.format("/selfpay_api/receipt/?REQ_PARAM=%1$s", ""))) {
            binding.webView.getSettings().setUseWideViewPort(true);
            binding.webView.getSettings().setLoadWithOverviewMode(true);
        }

        // ローディングダイアログを表示するか
        showLoadingDialog = intent.getBooleanExtra("IS_SHOW_LOADING_DIALOG", false);
        // Shown before the first page starts so the screen is covered from the outset;
        // onPageStarted shows it again for each later page.
        if (showLoadingDialog) {
            showLoading(false);
        }

        // WebViewClientを指定
        binding.webView.setWebViewClient(new PageWebViewClient(this) {

            // Any exception while building or running the request yields null, which makes the
            // WebView load the URL itself.
            private WebResourceResponse fetchUrl(String url) {
                try {
                    Request request = new Request.Builder()
                            .a(url.trim())
                            .b("Authorization", authToken)
                            .a();
                    OkHttpClient client = new OkHttpClient();
                    Response response = client.newCall(request).b();
                    String contentType = response.header("content-type", null);
                    // Both parts come from one content-type header: text/html; charset=EUC-JP
                    // gives text/html and EUC-JP, and a missing header gives null and utf-8.
                    return new WebResourceResponse(mimeTypeOf(contentType), charsetOf(contentType), response.g().c());
                } catch (Exception e) {
                    return null;
                }
            }

            // Both shouldInterceptRequest overloads apply the same rule, this one for Lollipop and
            // later; WebView calls them off the main thread, so fetchUrl's blocking network call
            // does not stall the UI.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (authToken != null && isSelfPayApiUrl(url)) {
                    return fetchUrl(url);
                } else {
                    // ---------------------------
                    // その他の処理はsuperに渡す
                    // ---------------------------
                    return super.shouldInterceptRequest(view, request);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (authToken != null && isSelfPayApiUrl(url)) {
                    return fetchUrl(url);
                } else {
                    // ---------------------------
                    // その他の処理はsuperに渡す
                    // ---------------------------
                    return super.shouldInterceptRequest(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // ---------------------------
                // プログレス100%
                // ---------------------------
                binding.progressBar.setProgress(100);
                // 0.2 秒経過したらプログレス非表示
                scheduleProgressHide();
                // 0.5 秒経過したらローディング消す
                scheduleHide();

                presenter.onPageLoaded();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // ---------------------------
                // プログレス0%
                // ---------------------------
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(0);

                // A pending hide from the previous page is cancelled first, otherwise it would
                // close the loading just shown within 0.5 s.
                if (showLoadingDialog) {
                    cancelHideTask();
                    showLoading(false);
                }
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (showLoadingDialog) {
                    cancelHideTask();
                    showLoading(false);
                }
                Uri uri = request.getUrl();
                // Returning true stops the WebView from trying to load the custom close scheme;
                // the result is RESULT_OK with no data.
                if (isCloseUrl(uri)) {
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (showLoadingDialog) {
                    cancelHideTask();
                    showLoading(false);
                }
                Uri uri = Uri.parse(url);
                if (isCloseUrl(uri)) {
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // プログレスバーの処理
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);

                // Only the exact value 100 triggers the hides; the bar still tracks every
                // intermediate value.
                if (newProgress == 100) {
                    // 0.2 秒経過したらプログレス非表示
                    scheduleProgressHide();
                    // 0.5 秒経過したらローディング消す
                    scheduleHide();
                }
            }
        });
        binding.webView.loadUrl(url);

        setupBackButton(binding.backButton, null);

        // GA計測
        if (analyticsScreenName != null) {
            Tracker tracker = ((LawsonApplication) getApplication()).getTracker();
            tracker.setScreenName(analyticsScreenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing in this class makes the title visible again, so once hidden it stays hidden for
        // this activity.
        if (shouldHideTitle()) {
            binding.header.titleText.setVisibility(View.INVISIBLE);
        }
    }
}
