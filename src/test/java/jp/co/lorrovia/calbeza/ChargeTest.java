/*
 * Tests the pay SDK's charge screens, reached the same way in every test. Setup gives a member a
 * 5000 balance, opens the main screen, starts the SDK and follows a charge link to ChargeActivity.
 * An ATM code scan ends on a WebViewActivity loading the bank redirect URL. A card code scan ends
 * on a WebViewActivity whose intent carries that code.
 */
package jp.co.lorrovia.calbeza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import jp.bravovel.calbeza.R;
import jp.bravovel.calbeza.ui.charge.ChargeActivity;
import jp.bravovel.calbeza.ui.web.WebViewActivity;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pay SDK's balance charge, past its start checks: ATM reservation and POSA code capture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChargeTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    // The SDK step below needs this wallet and its agreed terms, or it would not get past its
    // start checks.
    CodePaymentTest.agreedMember(5000);
    app.toMainScreen();
    app.doStep("paysdk:vtkt-1");
    // An SDK web page's charge link opens the charge top.
    app.doStep("tap:informationIcon");
    // A page step loads this address as the current web page, so the custom-scheme link is handled
    // as if a page had followed it.
    app.doStep("page:aupaysdk://charge_now");
    assertEquals(ChargeActivity.class, app.current().getClass());
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  private static String page(Activity a) {
    // Robolectric's WebView shadow records the last URL loaded into the activity's webView.
    return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
  }

  @Test
  public void theAtmsCodeReadAtTheSevenBankChargeReservesTheChargeAndOpensTheBanksPage() throws Exception {
    // The url parameter is percent-encoded, so it passes whole as one query value.
    app.doStep("page:auwallet://charge_sevenbank?url=https%3A%2F%2Fexample.com%2Fcalbeza%2Fbank%2Fcharge%2Fpayment%2Finstructions");
    app.doStep("page:auwallet://seven-charge");
    // This grants the permission the scan screen asks for, which the scan needs before it runs.
    app.doStep("allow");
    app.doStep("scan:QR_CODE:ATM-0001-20261216");
    Activity bank = app.current();
    assertEquals(WebViewActivity.class, bank.getClass());
    // The page loaded is the redirect URL from the SDK's resources, not the url given at the
    // earlier step.
    assertEquals(bank.getString(R.string.jp_bravovel_calbeza_seven_bank_charge_redirect_url), page(bank));
  }

  @Test
  public void aPosaCardsCodeOpensTheCardChargePageWithIt() throws Exception {
    app.doStep("page:auwallet://charge_posa");
    app.doStep("allow");
    app.doStep("scan:QR_CODE:1234567890123456");
    Activity card = app.current();
    assertEquals(WebViewActivity.class, card.getClass());
    assertEquals("1234567890123456", card.getIntent().getStringExtra("POSA_CODE"));
  }
}
