/*
 * Shows the terms of use in a WebView and moves on to login when the execute button is pressed.
 * The network is checked when the screen opens, to decide whether to load the page, and again on
 * every button tap, so a tap while offline shows the error and stays here. A rule screen view is
 * sent on each creation.
 */
package jp.co.lorrovia.android;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jp.co.lorrovia.android.util.UserAgentBuilder;
import jp.co.lorrovia.android.web.PageWebViewClient;

public class RuleActivity extends BaseActivity {

    // コントロール
    private Button execButton;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule);

        // 各コントロールの設定
        execButton = findViewById(R.id.button_exec);
        execButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success this screen is finished after starting login, so going back from
                // login does not return here.
                if (!isNetworkConnected()) {
                    showNetworkError();
                } else {
                    startActivity(new Intent(RuleActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });

        // トラッキング
        Tracker tracker = ((LawsonApplication)getApplication()).getTracker();
        tracker.setScreenName("rule");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // When offline, the WebView is left unconfigured and empty. The button still leads on once
        // the network returns, because it checks again.
        if (!isNetworkConnected()) {
            // ネットワークエラー
            showNetworkError();
        } else {
            WebView webview = findViewById(R.id.rule_webView);
            webview.setWebViewClient(new PageWebViewClient(this, true));

            // ユーザーエージェントを設定
            webview.getSettings().setUserAgentString(UserAgentBuilder.build(this, webview.getSettings().getUserAgentString()));

            webview.getSettings().setJavaScriptEnabled(true);
            webview.loadUrl("https://www.store.example/app/app-rule/");
        }
    }
}
