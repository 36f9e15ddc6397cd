package jp.co.lorrovia.lid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.lid.exauth.PrivacyStatementActivity;
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Member registration by mail address (job A21): licence agreement, registration menu, form,
 * two-step verification, against the LID stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegisterTest {

  private static final String MAIL = "hanako@example.jp";
  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  private int destination() {
    return androidx.navigation.Navigation.findNavController(app.current(), R.id.navHostFragment)
        .getCurrentDestination().getId();
  }

  @Test
  public void registrationWithTheDAccountShowsThePrivacyStatementAndAsksTheProviderToken() throws Exception {
    app.boot();
    for (String step : new String[] {"tap:btnStart", "scroll:webView", "tap:btnAgree", "tap:btnRegister",
        "scroll:webView", "tap:btnAgree", "tap:docomoIdItem"}) {
      app.doStep(step);
    }
    Activity privacy = app.current();
    assertEquals(PrivacyStatementActivity.class, privacy.getClass());
    app.doStep("tap:btnProceed");
    assertTrue(LorroviaApiServer.state().requests().stream().anyMatch(r -> r.contains("/lawsonid_api2/provider/token")));
    assertEquals(R.id.registerMenuFragment, destination());
    // The statement hands the provider token back: the d ACCOUNT connect page opens in the app's web view.
    Activity login = app.current();
    handBack(privacy, login);
    assertEquals(WebViewActivity.class, app.current().getClass());
    // The member signs in on the provider's page, which ends on its success address: the web view
    // closes and the form follows, filled from the provider's profile.
    LorroviaApiServer.state().lid().providerSignIn(LorroviaApiServer.state().lid().lastProviderToken(), MAIL, "山田", "花子");
    Activity web = app.current();
    WebView view = web.findViewById(R.id.webView);
    shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://id.retail.example/pn/pnrelation/success/");
    handBack(web, login);
    assertEquals(R.id.registerFormWithExternalAuthFragment, destination());
  }

  /** The caller gets the result a finished screen set, as Android hands it back. */
  private void handBack(Activity finished, Activity caller) throws Exception {
    assertTrue(finished.isFinishing());
    shadowOf(caller).receiveResult(new Intent(caller, finished.getClass()),
        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    app.doStep("wait");
  }

  private void openForm() throws Exception {
    app.boot();
    app.doStep("tap:btnStart");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    app.doStep("tap:btnRegister");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    assertEquals(R.id.registerMenuFragment, destination());
    app.doStep("tap:emailItem");
    assertEquals(R.id.registerFormFragment, destination());
  }

  @Test
  public void newMemberRegistersWithMailAddressAndPin() throws Exception {
    openForm();
    app.doStep("type:txtMailAddress=" + MAIL);
    app.doStep("type:txtPassword=Passw0rd1");
    app.doStep("type:txtPasswordRetype=Passw0rd1");
    app.doStep("type:txtLastName=ローソン");
    app.doStep("type:txtFirstName=ハナコ");
    app.doStep("type:txtCaptcha=" + LorroviaApiServer.state().lid().lastCaptchaText());
    app.doStep("tap:btnRegister");
    assertEquals(R.id.registerTwoFactorAuthFragment, destination());
    app.doStep("type:txtPin=" + LorroviaApiServer.state().lid().pinFor(MAIL));
    app.doStep("tap:btnSubmitPin");
    assertNotNull(LorroviaApiServer.state().lid().sessionOf(MAIL));
    assertEquals(app.current().getString(R.string.register_registration_complete_dialog_message), dialogMessage());
    app.doStep("tap:OK");
    // A new member has no point card yet: the main screen opens.
    assertEquals(jp.co.lorrovia.presentation.scenes.MainActivity.class, app.current().getClass());
  }

  private static String dialogMessage() {
    android.app.Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(d != null && d.isShowing());
    return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
  }

  private static String error(View field) {
    CharSequence e = ((com.google.android.material.textfield.TextInputLayout) field).getError();
    return e == null ? "" : e.toString();
  }

  @Test
  public void theFormsRulesShowTheirMessagesAndTheServerRefusesAKnownAddress() throws Exception {
    LorroviaApiServer.state().addMember(MAIL, "Other0pass", "");
    openForm();
    View retype = app.current().findViewById(R.id.txtPasswordRetype);
    View lastName = app.current().findViewById(R.id.txtLastName);
    app.doStep("type:txtMailAddress=" + MAIL);
    app.doStep("type:txtPassword=Passw0rd1");
    app.doStep("type:txtPasswordRetype=Passw0rd2");
    app.doStep("type:txtLastName=lawson");
    // Leaving a field runs its check.
    leave(R.id.txtPasswordRetype);
    leave(R.id.txtLastName);
    assertEquals(app.current().getString(R.string.login_password_retype_mismatched), error(retype));
    assertEquals(app.current().getString(R.string.register_name_invalid), error(lastName));
    assertFalse(app.current().findViewById(R.id.btnRegister).isEnabled());

    app.doStep("type:txtPasswordRetype=Passw0rd1");
    app.doStep("type:txtLastName=ローソン");
    app.doStep("type:txtFirstName=ハナコ");
    app.doStep("type:txtCaptcha=" + LorroviaApiServer.state().lid().lastCaptchaText());
    assertTrue(app.current().findViewById(R.id.btnRegister).isEnabled());
    app.doStep("tap:btnRegister");
    assertEquals("このメールアドレスはすでに登録されています。", dialogMessage());
    assertEquals(R.id.registerFormFragment, destination());
  }

  private void leave(int fieldId) {
    View edit = ((com.google.android.material.textfield.TextInputLayout) app.current().findViewById(fieldId)).getEditText();
    edit.getOnFocusChangeListener().onFocusChange(edit, false);
  }
}
