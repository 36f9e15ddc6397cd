/*
 * Shows the page returned by getMyPageUrl in an embedded WebView, inside a layout that animates in
 * when the screen opens and animates out before it closes. The back and next image buttons move
 * through the WebView history. Their on/off icons are refreshed after each page finishes loading
 * and after each button press. The close button and the device back key both run the exit
 * animation, and the activity finishes only when that animation ends.
 */
package jp.co.lorrovia.android;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.co.lorrovia.android.util.UserAgentBuilder;
import jp.co.lorrovia.android.web.PageWebViewClient;

public class LawsonIdMyPageActivity extends BaseActivity implements View.OnClickListener {
  private LinearLayout rootLayout;
  private WebView webView;
  private ImageView backButton;
  private ImageView nextButton;

  private void animateIn() {
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.lawsonid_register_in_animation);
    rootLayout.startAnimation(animation);
    rootLayout.setVisibility(View.VISIBLE);
  }

  /**
   * finish is deferred to onAnimationEnd so the slide-out plays to the end. Calling finish
   * directly would cut the animation off.
   */
  private void animateOut() {
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.lawsonid_register_out_animation);
    animation.setAnimationListener(new Animation.AnimationListener() {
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
    rootLayout.startAnimation(animation);
  }

  /**
   * Picks each icon from the current WebView history: back_on only while canGoBack is true, and
   * next_on only while canGoForward is true.
   */
  private void updateNavButtons() {
    backButton.setImageResource(webView.canGoBack() ? R.drawable.back_on : R.drawable.back_off);
    nextButton.setImageResource(webView.canGoForward() ? R.drawable.next_on : R.drawable.next_off);
  }

  private String getMyPageUrl() {
    return "https://www.store.example/app/id/mypage/";
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(0, 0);
  }

  /**
   * The device back key closes the screen instead of stepping back through the WebView history.
   * Web navigation uses the back icon instead.
   */
  @Override
  public void onBackPressed() {
    animateOut();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.button_close:
        animateOut();
        break;

      case R.id.button_web_back:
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

      default:
        break;
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_lawson_id_mypage);

    rootLayout = (LinearLayout) findViewById(R.id.root_layout);
    backButton = (ImageView) findViewById(R.id.button_web_back);
    nextButton = (ImageView) findViewById(R.id.button_web_next);

    backButton.setOnClickListener(this);
    nextButton.setOnClickListener(this);
    findViewById(R.id.button_close).setOnClickListener(this);

    webView = (WebView) findViewById(R.id.webView);
    // Subclasses PageWebViewClient so the navigation icons also refresh after link-driven
    // navigation inside the page, once each page finishes loading.
    webView.setWebViewClient(new PageWebViewClient(this) {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        updateNavButtons();
      }
    });
    // Appends to the WebView's default user agent through UserAgentBuilder instead of replacing
    // it. JavaScript is enabled before loadUrl, so the first page loads with both settings in
    // place.
    webView.getSettings().setUserAgentString(UserAgentBuilder.build(this, webView.getSettings().getUserAgentString()));
    webView.getSettings().setJavaScriptEnabled(true);
    webView.loadUrl(getMyPageUrl());

    animateIn();
  }
}
