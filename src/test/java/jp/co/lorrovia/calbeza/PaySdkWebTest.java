package jp.co.lorrovia.calbeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.WebView;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import com.lanretix.android.lola.secure.LOLaCore;
import jp.bravovel.calbeza.R;
import jp.bravovel.calbeza.ui.main.CalbeZaActivity;
import jp.bravovel.calbeza.ui.web.GetVTKTWebViewActivity;
import jp.bravovel.calbeza.ui.web.UpdateVTKTWebViewActivity;
import jp.bravovel.calbeza.util.CalbeZaFacade;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.stub.server.PayServerState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pay SDK's web pages and its auth-token (VTKT) update and get pages, past its start checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaySdkWebTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void aSessionExpiredOnTheScanIsRenewedOnTheTokenPageAndTheReadRunsAgain() throws Exception {
    PayServerState pay = CodePaymentTest.agreedMember(5000);
    pay.addStoreQr("https://qr.pay.example/s1", "M1", "S1", "試験店", null);
    app.toMainScreen();
    app.doStep("paysdk:vtkt-1");
    app.doStep("tap:tabScan");
    app.doStep("allow");
    pay.expire("vtkt-1");
    app.doStep("scan:QR_CODE:https://qr.pay.example/s1");
    // The au ID client refreshes its tokens and the token page opens the au PAY sign-in.
    Activity update = app.current();
    assertEquals(UpdateVTKTWebViewActivity.class, update.getClass());
    assertTrue(shadowOf((WebView) update.findViewById(R.id.vtktWebView)).getLastLoadedUrl().startsWith(LOLaCore.landingUrl));
    // The wallet site signs the member in again and hands the page on to the SDK's address.
    CookieManager.getInstance().setCookie(update.getString(R.string.jp_bravovel_calbeza_wallet_top_url), "VTKT=" + pay.renewSession("vtkt-1"));
    app.doStep("page:" + update.getString(R.string.jp_bravovel_calbeza_redirect_url_for_lola));
    app.doStep("pagedone");
    assertEquals(CalbeZaActivity.class, app.current().getClass());
    List<String> shown = LaunchApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    assertTrue(shown.toString(), shown.contains("試験店"));
  }

  @Test
  public void theHostsLoginCallSignsTheMemberInOnTheTokenGetPage() throws Exception {
    CodePaymentTest.agreedMember(5000);
    app.toMainScreen();
    app.doStep("paysdk:vtkt-1");
    List<String> reported = new java.util.ArrayList<>();
    CalbeZaFacade.INSTANCE.login(app.current(), null, new CalbeZaFacade.LoginNavigationCallback() {
      @Override public void onSuccess() { reported.add("success"); }
      @Override public void onFailure(int errorCode) { reported.add("failure " + errorCode); }
      @Override public void onShouldDisplayErrorDialog(String message) { reported.add(message); }
      @Override public void onConnectionFailure(CalbeZaFacade.ContinueCallback callback) { reported.add("connection"); }
      @Override public void onCancel() { reported.add("cancel"); }
    });
    app.doStep("wait");
    // The au ID client refreshes the member's tokens and the token get page opens the au PAY sign-in.
    Activity page = app.current();
    assertEquals(GetVTKTWebViewActivity.class, page.getClass());
    assertTrue(shadowOf((WebView) page.findViewById(R.id.vtktWebView)).getLastLoadedUrl().startsWith(LOLaCore.landingUrl));
    // The wallet site hands the page on to the SDK's address, which saves the wallet's session cookie.
    app.doStep("page:" + page.getString(R.string.jp_bravovel_calbeza_redirect_url_for_lola));
    assertEquals(List.of("success"), reported);
    assertEquals(CalbeZaFacade.CalbeZaLoginStatus.LOGGED_IN, CalbeZaFacade.INSTANCE.getLoginStatus());
  }
}
