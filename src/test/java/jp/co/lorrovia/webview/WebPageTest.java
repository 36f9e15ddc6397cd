/*
 * Tests the in-app web page and the links its pages can fire, against the local server, which
 * holds one app coupon, F001, before each test. openPage reaches the main screen and opens PAGE by
 * the webview deep link. After that, "page:" steps feed URLs to the page as if it navigated to
 * them. Each test checks where the URL lands: another activity, an intent recorded in app.outside,
 * or a load in the same WebView. The camera tests also build CrewBarcodeScanActivity directly to
 * cover refusal and recreation.
 */
package jp.co.lorrovia.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import com.journeyapps.barcodescanner.CaptureManager;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem;
import jp.co.lorrovia.presentation.customscheme.TransitionActivity;
import jp.co.lorrovia.presentation.scenes.MainActivity;
import jp.co.lorrovia.presentation.scenes.ageverify.CrewBarcodeScanActivity;
import jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailActivity;
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The in-app web page, opened by a lawson://webview link, and the flyer-coupon links in it
 * (TransitionActivity looks the coupon up and opens its detail).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPageTest {

  private static final String PAGE = "https://www.convenience.example/flyer/";

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    // F001 is the campaign the flyer link resolves to a detail, and F999 elsewhere has no coupon,
    // which takes the not-found path.
    LorroviaApiServer.state().coupons().addAppCoupon(true, "F001", "チラシ おにぎり30円引", "説明", "注意",
        "123456789012345678", "12345678901234567", "1", "30", "1", "チラシ", "",
        "20200101000000", "20991231235959", List.of());
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  private WebView openPage() throws Exception {
    app.toMainScreen();
    // Uri.encode escapes the whole address, colon and slashes included, so it travels as the
    // single u query value.
    app.doStep("link:lawson://webview?u=" + android.net.Uri.encode(PAGE));
    assertEquals(WebViewActivity.class, app.current().getClass());
    return app.current().findViewById(R.id.webView);
  }

  private String dialogMessage() {
    Dialog d = ShadowDialog.getLatestDialog();
    // Fails the test when no dialog is up or the last one was dismissed, instead of reading a
    // missing message.
    assertTrue(d != null && d.isShowing());
    return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
  }

  @Test
  public void webViewLinkLoadsThePageInTheAppAndItsCloseOrSuccessLinkClosesIt() throws Exception {
    // The home tab's new item opens its page in the app (home's action to the web page).
    LorroviaApiServer.state().addNewItem("でか焼鳥", 198, "2026/12/01", "https://img.store.example/item1.png",
        "https://www.store.example/item/1");
    app.toMainScreen();
    app.doStep("tap:でか焼鳥");
    assertEquals(WebViewActivity.class, app.current().getClass());
    assertEquals("https://www.store.example/item/1",
        shadowOf((WebView) app.current().findViewById(R.id.webView)).getLastLoadedUrl());
    app.doStep("back");

    app.doStep("link:lawson://webview?u=" + android.net.Uri.encode(PAGE));
    WebView page = app.current().findViewById(R.id.webView);
    assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());

    // An outer:// link in the page opens its address outside the app.
    app.doStep("page:outer://https://www.example.org/info");
    // app.outside records the intents that leave the app, so the last entry is the one this step
    // launched.
    Intent out = app.outside.get(app.outside.size() - 1);
    assertEquals(Intent.ACTION_VIEW, out.getAction());
    assertEquals("https://www.example.org/info", out.getDataString());

    // A plain http link goes to the browser; an https link of the site stays in the page.
    app.doStep("page:http://www.example.org/");
    assertEquals("http://www.example.org/", app.outside.get(app.outside.size() - 1).getDataString());
    // This is the same host as PAGE over https, so the load stays in this WebView and
    // getLastLoadedUrl changes.
    app.doStep("page:https://www.convenience.example/other/");
    assertEquals("https://www.convenience.example/other/", shadowOf(page).getLastLoadedUrl());

    app.doStep("page:lawson://common/close");
    assertEquals(MainActivity.class, app.current().getClass());

    // A partner linking flow ends on the partner's success page: the web page closes with OK.
    app.doStep("link:lawson://webview?u=" + android.net.Uri.encode(PAGE));
    android.app.Activity web = app.current();
    // Loading the success URL makes the activity finish itself with RESULT_OK, which a caller
    // waiting for a result sees as success.
    app.doStep("page:https://id.retail.example/pn/pnrelation/success/");
    assertTrue(web.isFinishing());
    assertEquals(android.app.Activity.RESULT_OK, shadowOf(web).getResultCode());
  }

  @Test
  public void memberPointCardLinkOpensThePointCardPageWithTheMembersToken() throws Exception {
    LorroviaApiServer.state().addMember("taro@example.jp", "Passw0rd1", "1234567890123456");
    // Boots without a signed-in member, so this test goes through the agreement and the login form
    // itself.
    app.boot();
    for (String step : new String[] {"tap:btnStart", "scroll:webView", "tap:btnAgree", "tap:btnLogin",
        "type:txtMailAddress=taro@example.jp", "type:txtPassword=Passw0rd1"}) {
      app.doStep(step);
    }
    // The captcha is answered with the text the server last issued, read back from its state.
    app.doStep("type:txtCaptcha=" + LorroviaApiServer.state().lid().lastCaptchaText());
    app.doStep("tap:btnLogin");
    app.doStep("tap:itemPonta");
    assertEquals(MainActivity.class, app.current().getClass());
    app.doStep("link:lawson://mypage_pointcard");
    assertEquals(WebViewActivity.class, app.current().getClass());
    // The page is the point card page, signed in with the member's token (its user agent).
    jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex token =
        app.current().getIntent().getParcelableExtra("PONTA_CARD_TOKEN");
    WebView page = app.current().findViewById(R.id.webView);
    assertEquals(token.getUserAgent(), page.getSettings().getUserAgentString());
  }

  @Test
  public void flyerCouponLinkInThePageOpensTheCouponDetail() throws Exception {
    openPage();
    app.doStep("page:lawson://flyerCoupon?campaign_id=F001");
    assertEquals(AppCouponDetailActivity.class, app.current().getClass());
    // The detail receives the looked-up coupon as a parcelable under COUPON, and its campaign id
    // must match the link's campaign_id.
    FlyerCouponItem coupon = app.current().getIntent().getParcelableExtra("COUPON");
    assertEquals("F001", coupon.getCampaignId());
  }

  @Test
  public void flyerCouponLinkOfAnUnknownCampaignShowsTheCodesMessage() throws Exception {
    openPage();
    app.doStep("page:lawson://flyerCoupon?campaign_id=F999");
    // With no coupon found, TransitionActivity stays in front to show the error, and OK returns to
    // the web page beneath it.
    assertEquals(TransitionActivity.class, app.current().getClass());
    assertEquals(app.current().getString(R.string.coupon_not_found_error_message), dialogMessage());
    app.doStep("tap:OK");
    assertEquals(WebViewActivity.class, app.current().getClass());
  }

  @Test
  public void ageCheckLinkInThePageOpensTheStaffScanWhereAStaffCodeOpensTheCompletionPage() throws Exception {
    openPage();
    app.doStep("page:lawson://age_check/scan?id_type=1&name_jpn=" + android.net.Uri.encode("運転免許証") + "&name_en=License");
    assertEquals(CrewBarcodeScanActivity.class, app.current().getClass());
    assertTrue(LaunchApp.texts(app.current().getWindow().getDecorView()).contains("運転免許証"));
    // Grants the camera so scans can be fed. The first EAN-13 code is refused with the scan error,
    // and the next one is accepted and loads the completion page.
    app.doStep("allow");
    app.doStep("scan:EAN_13:4901234567894");
    assertEquals(app.current().getString(R.string.age_verify_scan_error_message), dialogMessage());
    app.doStep("tap:OK");
    app.doStep("scan:EAN_13:2912345678901");
    assertEquals(WebViewActivity.class, app.current().getClass());
    String url = shadowOf((WebView) app.current().findViewById(R.id.webView)).getLastLoadedUrl();
    assertTrue(url, url.contains("/age_check/idRegistrationComplete?REQ_PARAM="));
  }

  @Test
  public void theAgeCheckOutlivesATurnOfThePhoneWhileItsCameraRefusalDialogIsShown() throws Exception {
    openPage();
    app.doStep("page:lawson://age_check/scan?id_type=1&name_jpn=" + android.net.Uri.encode("運転免許証") + "&name_en=License");
    // A second instance is built from the same intent so that Robolectric's controller can
    // recreate it.
    ActivityController<CrewBarcodeScanActivity> screen =
        Robolectric.buildActivity(CrewBarcodeScanActivity.class, app.current().getIntent()).setup();
    refuseCamera(screen.get());
    // The phone is turned: the screen is recreated from its saved state, and asks for the camera again.
    screen.recreate();
    // After recreation the earlier refusal dialog must not come back from saved state, and a new
    // refusal shows it again.
    assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("PERMISSION_ERROR"));
    refuseCamera(screen.get());
    DialogFragment shown = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("PERMISSION_ERROR");
    ((AlertDialog) shown.requireDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.get().isFinishing());
  }

  /** The person refuses the camera on the system's permission dialog. */
  private static void refuseCamera(CrewBarcodeScanActivity screen) {
    // Uses the scanner library's own camera request code so the screen treats this as its request.
    // Idling the main looper lets the resulting dialog be posted.
    screen.onRequestPermissionsResult(CaptureManager.getCameraPermissionReqCode(),
        new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
    shadowOf(Looper.getMainLooper()).idle();
  }
}
