package jp.co.lorrovia.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.dialog2.ButtonDialogFragment;
import app.dialog2.TextDialogFragment;
import java.util.Collections;
import java.util.Map;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.MainActivity;
import jp.co.lorrovia.presentation.scenes.splash.SplashActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shared dialogs as the running app shows them: the splash's device-integrity check
 * stops the start with TextDialogFragment, whose buttons report to the splash; the terms screen
 * shows the network error through ActivityBase's ResultDialogFragment when its page fails; the main
 * screen asks for a review on the 15th start (ButtonDialogFragment) and asks before the app closes
 * (the UI kit's LdiAlertDialog).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SharedDialogTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  /** A phone with USB debugging on: the app's integrity check looks at this setting. */
  private static void debugConnection() {
    Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ADB_ENABLED, 1);
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void debugConnectionStopsTheSplashWithTheIntegrityDialogAndOkClosesIt() throws Exception {
    debugConnection();
    Activity splash = app.boot();
    assertEquals(SplashActivity.class, splash.getClass());
    String text = text(shownDialog(splash));
    assertTrue(text, text.contains("不正利用基本についてご確認ください。不正利用デバッグ接続についてご確認ください。"));

    app.doStep("tap:OK");
    assertTrue(splash.isFinishing());
  }

  @Test
  public void cancellingTheIntegrityDialogLeavesTheSplashWithoutGoingOn() throws Exception {
    debugConnection();
    Activity splash = app.boot();
    Dialog dialog = shownDialog(splash);
    // createWithTitle keeps the builder's default: the dialog can be cancelled, which reports
    // RESULT_CANCELED to the splash; only OK closes the app, and the start does not go on.
    dialog.onBackPressed();
    app.doStep("wait");
    assertFalse(splash.isFinishing());
    assertEquals(SplashActivity.class, app.current().getClass());
    assertFalse(dialog.isShowing());
  }

  @Test
  public void termsPageThatFailsToLoadShowsTheNetworkErrorDialog() throws Exception {
    app.boot();
    app.doStep("tap:btnStart");
    Activity terms = app.current();
    WebView webView = terms.findViewById(R.id.webView);
    // The web view reports what a phone without signal gets: the main frame fails, then finishes.
    WebViewClient client = shadowOf(webView).getWebViewClient();
    WebResourceRequest request = mainFrame(webView.getUrl());
    client.onReceivedError(webView, request, new WebResourceError() {
      @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
      @Override public CharSequence getDescription() { return "net::ERR_INTERNET_DISCONNECTED"; }
    });
    client.onPageFinished(webView, webView.getUrl());
    app.doStep("wait");

    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertTrue(text(dialog).contains("通信エラー\n通信に失敗しました。電波の良い場所で再度お試しください。"));
    assertEquals(View.INVISIBLE, webView.getVisibility());
    app.doStep("tap:OK");
    assertFalse(dialog.isShowing());
    assertEquals(terms, app.current());
  }

  @Test
  public void theFifteenthStartAsksForAReviewAndBackAsksBeforeClosing() throws Exception {
    app.boot();
    app.doStep("tap:btnStart");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    app.doStep("tap:action_lid_login_menu_skip");
    // The app has been started 14 times; the splash counts this start as the 15th.
    RuntimeEnvironment.getApplication().getSharedPreferences("rating_prompt", 0).edit().putLong("count", 14).commit();

    Activity main = app.boot();
    assertEquals(MainActivity.class, main.getClass());
    ButtonDialogFragment review = null;
    for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (f instanceof ButtonDialogFragment) review = (ButtonDialogFragment) f;
    }
    assertNotNull("no review request shown", review);
    Dialog dialog = review.requireDialog();
    assertTrue(text(dialog).contains("アプリの評価"));
    // MainActivity passes the declining text as POSITIVE_BUTTON; the dialog puts it on the
    // negative button, so "評価する" is the positive choice.
    assertEquals("今はしない", ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    assertEquals("評価する", ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    app.doStep("tap:今はしない");
    assertFalse(dialog.isShowing());
    // Asking once starts the count again: the next visit does not ask.
    assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("rating_prompt", 0).getLong("count", -1));

    // Back on the home tab asks before the app closes.
    app.doStep("back");
    Dialog finish = ShadowDialog.getLatestDialog();
    assertTrue(text(finish).contains("アプリの終了\nアプリを終了しますか？"));
    app.doStep("tap:CANCEL");
    assertFalse(main.isFinishing());
    app.doStep("back");
    app.doStep("tap:OK");
    assertTrue(main.isFinishing());
  }

  private static WebResourceRequest mainFrame(String url) {
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return false; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    };
  }

  static Dialog shownDialog(Activity activity) {
    for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
      for (Fragment child : f.getChildFragmentManager().getFragments()) {
        if (child instanceof DialogFragment && ((DialogFragment) child).getDialog() != null) {
          assertTrue(child instanceof TextDialogFragment);
          return ((DialogFragment) child).getDialog();
        }
      }
    }
    throw new AssertionError("no dialog fragment shown");
  }

  static String text(Dialog dialog) {
    return String.join("\n", LaunchApp.texts(dialog.getWindow().getDecorView()));
  }
}
