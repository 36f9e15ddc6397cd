/*
 * Loads a fixed page in an embedded WebView, inside a layout that slides in on open and slides out
 * before the activity closes. The back and next image buttons step through the WebView history.
 * Their icons switch between on and off states after every page load and every button press. The
 * close button and the device back key both end the screen through the exit animation.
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

public class LawsonIdRegisterActivity extends BaseActivity implements View.OnClickListener {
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
   * The activity finishes only from onAnimationEnd, so the exit animation is never cut short by
   * finish.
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
   * Icon state follows the WebView history: the on drawable while a move in that direction is
   * possible, and the off drawable otherwise.
   */
  private void updateNavButtons() {
    backButton.setImageResource(webView.canGoBack() ? R.drawable.back_on : R.drawable.back_off);
    nextButton.setImageResource(webView.canGoForward() ? R.drawable.next_on : R.drawable.next_off);
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(0, 0);
  }

  /**
   * The back key dismisses the whole screen rather than navigating the WebView history.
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

    setContentView(R.layout.activity_lawson_id_register);

    rootLayout = (LinearLayout) findViewById(R.id.root_layout);
    backButton = (ImageView) findViewById(R.id.button_web_back);
    nextButton = (ImageView) findViewById(R.id.button_web_next);

    backButton.setOnClickListener(this);
    nextButton.setOnClickListener(this);
    findViewById(R.id.button_close).setOnClickListener(this);

    webView = (WebView) findViewById(R.id.webView);
    // Each finished page load, including loads started by links inside the page, refreshes the
    // navigation icons.
    webView.setWebViewClient(new PageWebViewClient(this) {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        updateNavButtons();
      }
    });
    // The default user agent is extended, not replaced, and JavaScript is turned on before the
    // first load.
    webView.getSettings().setUserAgentString(UserAgentBuilder.build(this, webView.getSettings().getUserAgentString()));
    webView.getSettings().setJavaScriptEnabled(true);

    // The page load starts before animateIn, so loading runs while the layout slides in.
    webView.loadUrl("https://id.store.example/login/newcustomer/?rtu=19010002");
    animateIn();
  }
}
