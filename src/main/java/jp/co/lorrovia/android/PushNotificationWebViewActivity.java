/*
 * Shows a URL passed in the launching Intent inside a WebView, framed by a layout that slides in
 * on open and out on close, with back and forward buttons and a progress bar. onCreate wires the
 * views and two WebView clients. It then either POSTs to the URL after the open animation (coupon
 * case) or starts loading right away while the animation plays. Events from both clients drive the
 * shared progress bar and refresh the navigation button images through updateNavButtons. The close
 * button and the back key both go through closeWithAnimation, so finish runs only when the
 * slide-out ends.
 */
package jp.co.lorrovia.android;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jp.co.lorrovia.android.util.UserAgentBuilder;
import jp.co.lorrovia.android.web.PageWebViewClient;

public class PushNotificationWebViewActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private LinearLayout rootLayout;
    private ProgressBar progressBar;
    private ImageView backButton;
    private ImageView nextButton;

    /**
     * ウィンドウ表示アニメーション終了時に実行されるコールバック
     */
    private interface AnimationEndCallback {
        /**
         * Lets onCreate put off work, such as loading a coupon page, until the slide-in has ended;
         * it is called from the animation listener on the UI thread.
         */
        void onAnimationDone();
    }

    /**
     * ウィンドウを表示 + アニメーション再生 + コールバックを実行
     * @param callback アニメーション終了後に呼び出すコールバック
     */
    private void animateRootIn(final AnimationEndCallback callback) {
        // The listener is attached before startAnimation so the end event cannot be missed.
        final Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.pickup_in_animation);
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The non-coupon path passes null because its page load has already started, so
                // nothing needs to run at the end.
                if (callback != null) {
                    callback.onAnimationDone();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rootLayout.startAnimation(inAnimation);
        // Made visible in the same step as the animation starts, so the window appears through the
        // slide-in.
        rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * プログレスバーをわずかな間を置いて隠す
     */
    private void hideProgressDelayed() {
        // The 200 ms delay lets the bar be seen full before it disappears. Both onPageFinished and
        // onProgressChanged(100) call this, so two hides may be queued; hiding twice changes
        // nothing.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }, 200);
    }

    /**
     * ウィンドウ閉じるアニメーション再生 + 終了
     */
    private void closeWithAnimation() {
        // finish is called only from onAnimationEnd, so the activity stays on screen until the
        // slide-out is complete.
        final Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.pickup_out_animation);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rootLayout.startAnimation(outAnimation);
    }

    /**
     * ボタンの状態を更新する
     */
    private void updateNavButtons() {
        // Each image shows whether the WebView history has an entry in that direction: the on
        // image if it does, the off image if not.
        backButton.setImageResource(webView.canGoBack() ? R.drawable.back_on : R.drawable.back_off);
        nextButton.setImageResource(webView.canGoForward() ? R.drawable.next_on : R.drawable.next_off);
    }

    @Override
    public void finish() {
        super.finish();

        // Passing 0, 0 turns off the system exit transition, so the custom slide-out is the only
        // close animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // The back key closes the whole window instead of stepping back through WebView history;
        // history is walked only with the on-screen back button.
        closeWithAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_web_back:
                // The canGo checks make taps on an off button do nothing. The buttons are
                // refreshed right away and again by onPageFinished once the navigation completes.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                updateNavButtons();
                break;
            case R.id.button_web_next:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                updateNavButtons();
                break;
            case R.id.button_close:
                closeWithAnimation();
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification_webview);

        rootLayout = findViewById(R.id.root_layout);
        backButton = findViewById(R.id.button_web_back);
        nextButton = findViewById(R.id.button_web_next);

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        findViewById(R.id.button_close).setOnClickListener(this);

        // Read once here and captured by the coupon callback, which uses it only after the
        // animation ends.
        final String url = getIntent().getStringExtra("URL");

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        // プログレスバー表示対応
        webView.setWebViewClient(new PageWebViewClient(this) {

            // Progress is forced to 100 in case progress callbacks stopped short. Then the hide is
            // scheduled and the buttons are refreshed, since history has changed.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                progressBar.setProgress(100);
                hideProgressDelayed();
                updateNavButtons();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shows the bar and resets it to 0 for each new page, including pages reached
                // through back and forward.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs 0 to 100. Reaching 100 also schedules the hide, so the bar goes
                // away even if onPageFinished comes later.
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    hideProgressDelayed();
                }
            }
        });

        // ユーザーエージェントを設定
        webView.getSettings().setUserAgentString(UserAgentBuilder.build(this, webView.getSettings().getUserAgentString()));
        webView.getSettings().setJavaScriptEnabled(true);

        // IS_COUPON is false when the extra is absent. Coupon pages are requested by POST with a
        // null body only after the slide-in. The cache mode, set after that request is issued,
        // prefers cached copies over the network.
        if (getIntent().getBooleanExtra("IS_COUPON", false)) {
            animateRootIn(new AnimationEndCallback() {
                @Override
                public void onAnimationDone() {
                    webView.postUrl(url, null);
                    webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
            });
        } else {
            // Other pages begin loading before the animation, so content can arrive while the
            // window slides in.
            webView.loadUrl(url);
            animateRootIn(null);
        }

        // トラッキング
        Tracker tracker = ((LawsonApplication)getApplication()).getTracker();
        // Sent from onCreate, so each creation of the activity reports one more promotion_push
        // screen view.
        tracker.setScreenName("promotion_push");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
