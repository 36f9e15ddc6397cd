/*
 * Robolectric test that drives the app from its main screen into the pay SDK for a member who has
 * a wallet, and checks that the agreement screen comes before the code screen. A stub API server
 * runs around each test. The test seeds the pay state before launching the app, so the screens
 * opened afterwards read that state.
 */
package jp.co.lorrovia.calbeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import jp.bravovel.calbeza.R;
import jp.bravovel.calbeza.data.source.remote.api.enum_.PpmCodeConstants;
import jp.bravovel.calbeza.ui.agreement.PrivacyPolicyActivity;
import jp.bravovel.calbeza.ui.main.CalbeZaActivity;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.stub.server.PayServerState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pay SDK's privacy-policy agreement, past its start checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PrivacyPolicyTest {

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
  public void aMemberWhoHasNotAgreedGetsTheTermsAndAfterAgreeingTheCodeScreen() throws Exception {
    PayServerState pay = LorroviaApiServer.state().pay();
    pay.addWallet("vtkt-1", 5000);
    // Registers every terms code listed in the SDK's constants, passing each code twice and "1",
    // so the server holds terms for the member to agree to.
    for (String code : PpmCodeConstants.Companion.getOpenUserOrUqUserTerms()) pay.addTerms(code, code, "1");
    app.toMainScreen();
    app.doStep("paysdk:vtkt-1");
    assertEquals(PrivacyPolicyActivity.class, app.current().getClass());
    // The terms page's agree link.
    app.doStep("page:auwallet-web://next");
    assertEquals(CalbeZaActivity.class, app.current().getClass());
    // The code screen's number must be a 4 followed by 15 digits, for example 4123456789012345.
    assertTrue(((TextView) app.current().findViewById(R.id.barCodeNumberView)).getText().toString().matches("4\\d{15}"));
  }
}
