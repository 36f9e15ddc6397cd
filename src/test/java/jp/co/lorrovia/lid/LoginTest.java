/*
 * Walks the member login from the terms screens to the login form and through the PIN step,
 * against a server member that setup registers with two-step login required. submit() fills the
 * mail address, the password and the captcha text the server issued last, then taps login. The
 * tests then read the navigation destination, the latest dialog's message and the server's session
 * record to see where the flow stopped.
 */
package jp.co.lorrovia.lid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.lid.LoginActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Member login with the PIN step, from the login menu, against the LID stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

  private static final String MAIL = "taro@example.jp";
  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    LorroviaApiServer.state().addMember(MAIL, "Passw0rd1", "1234567890123456");
    // With two-step on, a correct password leads to the PIN screen rather than straight to a
    // session.
    LorroviaApiServer.state().lid().requireTwoStep(MAIL, true);
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /**
   * The start button, scrolling the terms web view, then agreeing must come in this order before
   * btnLogin opens the form.
   */
  private void openLoginForm() throws Exception {
    app.boot();
    app.doStep("tap:btnStart");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    app.doStep("tap:btnLogin");
  }

  private void submit(String password) throws Exception {
    app.doStep("type:txtMailAddress=" + MAIL);
    app.doStep("type:txtPassword=" + password);
    // The captcha is read from the server only at submit time, so it matches the one the open form
    // shows.
    app.doStep("type:txtCaptcha=" + LorroviaApiServer.state().lid().lastCaptchaText());
    app.doStep("tap:btnLogin");
  }

  /**
   * Fails unless a dialog exists and is showing, then returns the text of its android.R.id.message
   * view.
   */
  private static String dialogMessage() {
    Dialog d = ShadowDialog.getLatestDialog();
    assertNotNull(d);
    assertTrue(d.isShowing());
    return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
  }

  /**
   * Returns the current destination id of the nav controller behind navHostFragment in whichever
   * activity is current.
   */
  private int destination() {
    return androidx.navigation.Navigation.findNavController(app.current(), R.id.navHostFragment)
        .getCurrentDestination().getId();
  }

  @Test
  public void memberLogsInWithPasswordCaptchaAndPinAndIsOfferedThePointCardChoice() throws Exception {
    openLoginForm();
    submit("Passw0rd1");
    assertEquals(R.id.loginVerifyFragment, destination());
    app.doStep("type:txtPin=" + LorroviaApiServer.state().lid().pinFor(MAIL));
    app.doStep("tap:btnSubmitPin");
    assertEquals(LoginActivity.class, app.current().getClass());
    assertEquals(R.id.pointCardSelectFragment, destination());
    // A session exists on the server only once the right PIN is accepted.
    assertNotNull(LorroviaApiServer.state().lid().sessionOf(MAIL));
    // The member uses the Ponta card: the main screen opens.
    app.doStep("tap:itemPonta");
    assertEquals(jp.co.lorrovia.presentation.scenes.MainActivity.class, app.current().getClass());
  }

  @Test
  public void theFormsRulesAndTheServersRefusalsShowTheirMessages() throws Exception {
    openLoginForm();
    // The button stays off until mail address, password and captcha are all well formed.
    app.doStep("type:txtMailAddress=not-a-mail-address");
    app.doStep("type:txtPassword=Passw0rd1");
    app.doStep("type:txtCaptcha=ABCDE");
    // The malformed mail address alone keeps the button disabled, even though the password and
    // captcha are filled.
    assertFalse(app.current().findViewById(R.id.btnLogin).isEnabled());

    // submit() retypes the valid mail address and a fresh captcha, so only the password is wrong
    // here.
    submit("wrong-password1");
    assertEquals("メールアドレスまたはパスワードが正しくありません。", dialogMessage());
    assertEquals(R.id.loginFormFragment, destination());

  }

  @Test
  public void aWrongPinIsRefusedWithTheServersMessage() throws Exception {
    openLoginForm();
    submit("Passw0rd1");
    String pin = LorroviaApiServer.state().lid().pinFor(MAIL);
    // Picks a PIN that is surely wrong: "000000", or "111111" when the real PIN happens to be
    // "000000".
    app.doStep("type:txtPin=" + (pin.equals("000000") ? "111111" : "000000"));
    app.doStep("tap:btnSubmitPin");
    assertEquals("認証コードが正しくありません。", dialogMessage());
    assertEquals(R.id.loginVerifyFragment, destination());
    // A refused PIN leaves no session behind on the server.
    assertTrue(LorroviaApiServer.state().lid().sessionOf(MAIL) == null);
  }
}
