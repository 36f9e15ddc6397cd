package jp.co.lorrovia.zalnoria;

import static org.junit.Assert.assertFalse;

import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Wallet (mobile card) registration after login: the point-card choice opens it only on a
 * phone with the FeliCa web plugin and before the offer's end, 2023-07-01 (DeviceUtils2.isCutoffReached).
 * That end date stays in force: on today's clock the choice goes on without the wallet screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletRegistrationTest {

  private static final String MAIL = "hanako@example.jp";
  private static final String PONTA = "1234567890123456";
  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    LorroviaApiServer.state().addMember(MAIL, "Passw0rd1", PONTA);
    LorroviaApiServer.state().lid().requireTwoStep(MAIL, true);
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void afterTheOffersEndThePontaChoiceGoesOnWithoutTheWalletScreen() throws Exception {
    app.boot();
    app.doStep("install:com.felicanetworks.mfw.a.boot/com.felicanetworks.mfw.a.boot.WebPluginActivity");
    for (String step : new String[] {"tap:btnStart", "scroll:webView", "tap:btnAgree", "tap:btnLogin",
        "type:txtMailAddress=" + MAIL, "type:txtPassword=Passw0rd1", "captcha", "tap:btnLogin", "pin", "tap:btnSubmitPin", "tap:itemPonta"}) {
      app.doStep(step.equals("captcha") ? "type:txtCaptcha=" + LorroviaApiServer.state().lid().lastCaptchaText()
          : step.equals("pin") ? "type:txtPin=" + LorroviaApiServer.state().lid().pinFor(MAIL) : step);
    }
    for (androidx.fragment.app.Fragment f : LaunchApp.fragments(app.current())) {
      assertFalse(f.getClass().getName(), f instanceof jp.co.lorrovia.presentation.scenes.zalnoria.ZalnoriaFragment);
    }
    assertFalse(LorroviaApiServer.state().zalnoria().isWritten(PONTA));
  }
}
