package jp.co.lorrovia.zalnoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Wallet (mobile card) registration after login (issue 14): on a phone with the FeliCa web plugin,
 * the point-card choice opens the registration screen, which asks the stand-in, hands the card to
 * the plugin and checks the plugin's answer.
 */
@RunWith(RobolectricTestRunner.class)
// The offer ends on 2023-07-01 (DeviceUtils2.isCutoffReached): the phone's clock is Robolectric's
// own (instrumented code reads SystemClock), which reads a date before the end.
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "jp.co.lorrovia.utils")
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

  /** Logs in on a phone with the plugin and picks the Ponta card: the registration screen shows. */
  private void openRegistration() throws Exception {
    app.boot();
    app.doStep("install:com.felicanetworks.mfw.a.boot/com.felicanetworks.mfw.a.boot.WebPluginActivity");
    for (String step : new String[] {"tap:btnStart", "scroll:webView", "tap:btnAgree", "tap:btnLogin",
        "type:txtMailAddress=" + MAIL, "type:txtPassword=Passw0rd1", "captcha", "tap:btnLogin", "pin", "tap:btnSubmitPin", "tap:itemPonta"}) {
      app.doStep(step.equals("captcha") ? "type:txtCaptcha=" + LorroviaApiServer.state().lid().lastCaptchaText()
          : step.equals("pin") ? "type:txtPin=" + LorroviaApiServer.state().lid().pinFor(MAIL) : step);
    }
    assertEquals(R.id.zalnoriaFragment, androidx.navigation.Navigation.findNavController(app.current(), R.id.navHostFragment)
        .getCurrentDestination().getId());
  }

  /** The message of the dialog shown over the screen. */
  private String dialogMessage() {
    for (androidx.fragment.app.Fragment f : LaunchApp.fragments(app.current())) {
      Dialog d = f instanceof androidx.fragment.app.DialogFragment ? ((androidx.fragment.app.DialogFragment) f).getDialog() : null;
      if (d != null && d.isShowing()) return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }
    throw new AssertionError("no dialog shown");
  }

  @Test
  public void cardIsHandedToThePluginAndItsAnswerCompletesTheRegistration() throws Exception {
    openRegistration();
    app.doStep("tap:btnRegister");
    // The plugin is started with the page the stand-in names; it writes the card and answers.
    Intent plugin = app.outside.get(app.outside.size() - 1);
    assertEquals("com.felicanetworks.mfw.a.boot", plugin.getComponent().getPackageName());
    app.doStep("result:plugin://done?track=" + Uri.encode(plugin.getDataString())
        + "&track_kana=" + Uri.encode(LorroviaApiServer.state().zalnoria().lastCookie()));
    assertTrue(LorroviaApiServer.state().zalnoria().isWritten(PONTA));
    FragmentActivity a = (FragmentActivity) app.current();
    assertEquals(a.getString(R.string.zalnoria_register_complete, a.getString(R.string.zalnoria_pointcard_name_ponta)), dialogMessage());
  }

  @Test
  public void changedCardNumberAndAFailedPluginShowTheCodesMessages() throws Exception {
    LorroviaApiServer.state().zalnoria().putCard(PONTA, 2);
    openRegistration();
    FragmentActivity a = (FragmentActivity) app.current();
    String card = a.getString(R.string.zalnoria_pointcard_name_ponta);
    app.doStep("tap:btnRegister");
    assertEquals(a.getString(R.string.zalnoria_register_change_card_number, card), dialogMessage());
    // The plugin answers without the session's cookie: the card is not written.
    app.doStep("tap:OK");
    Intent plugin = app.outside.get(app.outside.size() - 1);
    app.doStep("result:plugin://done?track=" + Uri.encode(plugin.getDataString()) + "&track_kana=FSID%3Dwrong");
    assertFalse(LorroviaApiServer.state().zalnoria().isWritten(PONTA));
    assertEquals(a.getString(R.string.zalnoria_register_error, card, "008-999"), dialogMessage());
  }
}
