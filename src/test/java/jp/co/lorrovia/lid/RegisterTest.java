/*
 * Drives the member-registration screens end to end under Robolectric. A local API server is
 * started before each test and stopped after it, so its recorded members, captcha texts, PINs,
 * provider tokens and cards belong to one test only. Two helpers share the path through the start
 * screen, two terms agreements and the register button. openForm then picks the mail-address item,
 * and openDAccountForm picks the external-provider item and fakes that provider's sign-in. Tests
 * type into fields through step strings and read the captcha answer and the PIN back from the
 * server state. They then assert the navigation destination, field errors, dialog text and what
 * the server recorded.
 */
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
import jp.co.lorrovia.presentation.scenes.ActivityBase;
import jp.co.lorrovia.presentation.scenes.lid.RegisterMenuFragment;
import jp.co.lorrovia.presentation.scenes.lid.exauth.BirthdayErrorUiModel;
import jp.co.lorrovia.presentation.scenes.lid.exauth.PrivacyStatementActivity;
import jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormPersonalInfoBindableItem;
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Member registration by mail address: licence agreement, registration menu, form,
 * two-step verification, against the LID stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegisterTest {

  /**
   * One address serves as the provider's profile mail, the pre-registered member in the refusal
   * tests and the key for the PIN and session lookups.
   */
  private static final String MAIL = "hanako@example.jp";
  /**
   * JUnit makes a new instance per test method, so each test gets its own driver.
   */
  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    // Runs before every test, so the boot request and each state() read in a test body reach a
    // server holding only this test's data; @After stops it even when the test fails.
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /**
   * Returns the id of the destination the nav host in the front activity shows, which tests
   * compare with R.id values to tell which form or step is open; it throws if the front activity
   * has no navHostFragment.
   */
  private int destination() {
    return androidx.navigation.Navigation.findNavController(app.current(), R.id.navHostFragment)
        .getCurrentDestination().getId();
  }

  /**
   * Registration with the d ACCOUNT: privacy statement, provider token, the provider's
   * page, then the external-auth form filled from the provider's profile; ends on the form.
   */
  private void openDAccountForm() throws Exception {
    app.boot();
    // Goes through start, the first terms agreement, register, the second agreement, then the
    // provider item of the registration menu; openForm takes the same prefix before its
    // mail-address item.
    for (String step : new String[] {"tap:btnStart", "scroll:webView", "tap:btnAgree", "tap:btnRegister",
        "scroll:webView", "tap:btnAgree", "tap:docomoIdItem"}) {
      app.doStep(step);
    }
    // Kept so its finishing can be checked after btnProceed hands over to the web view.
    Activity privacy = app.current();
    assertEquals(PrivacyStatementActivity.class, privacy.getClass());
    app.doStep("tap:btnProceed");
    // Proceeding must have sent the provider token request; this scans every path the server
    // recorded.
    assertTrue(LorroviaApiServer.state().requests().stream().anyMatch(r -> r.contains("/lawsonid_api2/provider/token")));
    // The statement hands the provider token back: the d ACCOUNT connect page opens in the app's web view.
    assertTrue(privacy.isFinishing());
    assertEquals(WebViewActivity.class, app.current().getClass());
    // The member signs in on the provider's page, which ends on its success address: the web view
    // closes and the form follows, filled from the provider's profile.
    String token = LorroviaApiServer.state().lid().lastProviderToken();
    LorroviaApiServer.state().lid().providerSignIn(token, MAIL, "山田", "花子");
    // Two cards on the same token; the card choice later offers them in this order, with the first
    // preselected.
    LorroviaApiServer.state().lid().addProviderCard(token, "1", "4000111122223333", true);
    LorroviaApiServer.state().lid().addProviderCard(token, "1", "4000444455556666", true);
    Activity web = app.current();
    WebView view = web.findViewById(R.id.webView);
    // Calls the web view client as the provider page would on reaching its success address, since
    // no page loads under Robolectric.
    shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://id.retail.example/pn/pnrelation/success/");
    // The destination is read only after this wait step, once the web view has closed and the form
    // is shown.
    app.doStep("wait");
    assertEquals(R.id.registerFormWithExternalAuthFragment, destination());
  }

  @Test
  public void registrationWithTheDAccountChecksTheFormAndSendsTheProfileForTheTwoStepCode() throws Exception {
    // MAIL is pre-registered with another password, so the first submit of the provider's address
    // is refused.
    LorroviaApiServer.state().addMember(MAIL, "Other0pass", "");
    openDAccountForm();
    // The provider's profile fills the form and its checks run at once: the name needs a space.
    View kanji = app.current().findViewById(R.id.txtKanjiName);
    assertEquals("山田", ((com.google.android.material.textfield.TextInputLayout) kanji).getEditText().getText().toString());
    // The name check has already run on the filled value, with no typing or focus change: the
    // surname alone lacks the required space.
    assertEquals(app.current().getString(R.string.register_space_required_error), error(kanji));
    app.doStep("type:txtKanjiName=山田 花子");
    app.doStep("type:txtKanaName=ヤマダハナコ");
    app.doStep("type:txtPassword=Passw0rd1");
    app.doStep("type:txtPasswordRetype=Passw0rd1");
    app.doStep("type:txtCaptcha=" + LorroviaApiServer.state().lid().lastCaptchaText());
    // The kana name still lacks its space, so the button stays off; adding the space in the next
    // step is the only change that enables it.
    assertFalse(app.current().findViewById(R.id.btnRegister).isEnabled());
    app.doStep("type:txtKanaName=ヤマダ ハナコ");
    assertTrue(app.current().findViewById(R.id.btnRegister).isEnabled());
    // The provider's address is already a member's: the server's message shows and the secrets are asked again.
    app.doStep("tap:btnRegister");
    assertEquals("このメールアドレスはすでに登録されています。", dialogMessage());
    app.doStep("tap:OK");
    assertEquals(R.id.registerFormWithExternalAuthFragment, destination());
    // After the refusal the form stays, and the button is off again until password, retype and
    // captcha are entered anew.
    assertFalse(app.current().findViewById(R.id.btnRegister).isEnabled());
    // The captcha text is read when this array is built, which is after the refusal, so it is the
    // text the shown form expects.
    for (String step : new String[] {"type:txtMailAddress=hanako2@example.jp", "type:txtPassword=Passw0rd1",
        "type:txtPasswordRetype=Passw0rd1", "type:txtCaptcha=" + LorroviaApiServer.state().lid().lastCaptchaText(),
        "tap:btnRegister"}) {
      app.doStep(step);
    }
    assertEquals(R.id.registerTwoFactorAuthFragment, destination());
    // A PIN now exists for the new address, so the two-step code was requested for it and not for
    // MAIL.
    assertNotNull(LorroviaApiServer.state().lid().pinFor("hanako2@example.jp"));
  }

  /**
   * Point card choice after a d ACCOUNT registration: the member takes the second card;
   * the card registration earns the event coupon on display, shown before the flow
   * returns to where it started.
   */
  @Test
  public void afterTheDAccountRegistrationTheMemberChoosesACardAndGetsTheEventCoupon() throws Exception {
    // Stamps use the server's yyyyMMddHHmmss form in Tokyo time; the window from one hour before
    // to one hour after now keeps the event coupon valid while the test runs.
    java.time.format.DateTimeFormatter stamp = java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    java.time.LocalDateTime now = java.time.LocalDateTime.now(java.time.ZoneId.of("Asia/Tokyo"));
    LorroviaApiServer.state().coupons().addEventCoupon("EV01", "カード登録記念", "", "", "1", "", "",
        now.minusHours(1).format(stamp), now.plusHours(1).format(stamp));
    openDAccountForm();
    // Spaced names pass the form's checks, and MAIL is not pre-registered here, so the first
    // submit goes on to the PIN step.
    for (String step : new String[] {"type:txtKanjiName=山田 花子", "type:txtKanaName=ヤマダ ハナコ",
        "type:txtPassword=Passw0rd1", "type:txtPasswordRetype=Passw0rd1",
        "type:txtCaptcha=" + LorroviaApiServer.state().lid().lastCaptchaText(), "tap:btnRegister"}) {
      app.doStep(step);
    }
    app.doStep("type:txtPin=" + LorroviaApiServer.state().lid().pinFor(MAIL));
    app.doStep("tap:btnSubmitPin");
    // Closes the completion dialog; the flow then moves on to the card choice.
    app.doStep("tap:OK");
    assertEquals(R.id.lidDPointCardSelectionFragment, destination());
    // Both cards are offered by their middle digits; the first is chosen until another is tapped.
    app.doStep("tap:5555666");
    app.doStep("tap:btnUse");
    assertEquals("4000444455556666", LorroviaApiServer.state().lid().chosenCardOf(MAIL));
    Activity eventCoupon = app.current();
    // Choosing the card earned the event coupon set up above, and its screen comes before the main
    // screen.
    assertEquals(jp.co.lorrovia.presentation.scenes.belrarix.BelraRixActivity.class, eventCoupon.getClass());
    assertEquals(R.id.belraRixFragment, destination());
    assertTrue(LaunchApp.texts(eventCoupon.getWindow().getDecorView()).contains(eventCoupon.getString(R.string.belrarix_subject)));
    app.doStep("tap:actionButton");
    // The action button finishes the event coupon screen, and the main screen is left in front.
    assertTrue(eventCoupon.isFinishing());
    assertEquals(jp.co.lorrovia.presentation.scenes.MainActivity.class, app.current().getClass());
  }


  @Test
  public void theRegistrationMenuShowsTheProgressWhileItsRequestRuns() throws Exception {
    app.boot();
    for (String step : new String[] {"tap:btnStart", "scroll:webView", "tap:btnAgree", "tap:btnRegister",
        "scroll:webView", "tap:btnAgree"}) {
      app.doStep(step);
    }
    ActivityBase login = (ActivityBase) app.current();
    // Looks up the menu fragment among the login activity's fragments; get() fails the test if
    // none is attached.
    RegisterMenuFragment menu = (RegisterMenuFragment) LaunchApp.fragments(login).stream()
        .filter(f -> f instanceof RegisterMenuFragment).findFirst().get();
    // The flag the Ponta token request raises while it runs.
    menu.getViewModel().getLoading().setValue(true);
    // The activity's shared progress bar follows the menu's loading flag both ways: shown while
    // true, gone when false.
    assertEquals(View.VISIBLE, login.getProgressBar().getVisibility());
    menu.getViewModel().getLoading().setValue(false);
    assertEquals(View.GONE, login.getProgressBar().getVisibility());
  }

  /**
   * Takes the same start path as openDAccountForm, checks that it lands on the registration menu,
   * then picks the mail-address item for the plain form.
   */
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
    app.doStep("type:txtLastName=ヤマダ");
    app.doStep("type:txtFirstName=ハナコ");
    app.doStep("type:txtCaptcha=" + LorroviaApiServer.state().lid().lastCaptchaText());
    app.doStep("tap:btnRegister");
    assertEquals(R.id.registerTwoFactorAuthFragment, destination());
    app.doStep("type:txtPin=" + LorroviaApiServer.state().lid().pinFor(MAIL));
    app.doStep("tap:btnSubmitPin");
    // The server holds a session for MAIL once the PIN is accepted.
    assertNotNull(LorroviaApiServer.state().lid().sessionOf(MAIL));
    assertEquals(app.current().getString(R.string.register_registration_complete_dialog_message), dialogMessage());
    app.doStep("tap:OK");
    // A new member has no point card yet: the main screen opens.
    assertEquals(jp.co.lorrovia.presentation.scenes.MainActivity.class, app.current().getClass());
  }

  /**
   * Returns the message text of the latest dialog; it fails if no dialog was created or it no
   * longer shows, and it throws if the dialog has no android.R.id.message view.
   */
  private static String dialogMessage() {
    android.app.Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(d != null && d.isShowing());
    return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
  }

  /**
   * The field must be a TextInputLayout; no error reads as an empty string, so assertions can
   * compare plain strings.
   */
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
    // The retype differs from the password by one digit, and the next step types a Latin-letter
    // last name, so both fields will fail their checks.
    app.doStep("type:txtPasswordRetype=Passw0rd2");
    app.doStep("type:txtLastName=yamada");
    // Leaving a field runs its check.
    leave(R.id.txtPasswordRetype);
    leave(R.id.txtLastName);
    assertEquals(app.current().getString(R.string.login_password_retype_mismatched), error(retype));
    assertEquals(app.current().getString(R.string.register_name_invalid), error(lastName));
    // The button stays off while any field shows an error.
    assertFalse(app.current().findViewById(R.id.btnRegister).isEnabled());

    app.doStep("type:txtPasswordRetype=Passw0rd1");
    app.doStep("type:txtLastName=ヤマダ");
    app.doStep("type:txtFirstName=ハナコ");
    app.doStep("type:txtCaptcha=" + LorroviaApiServer.state().lid().lastCaptchaText());
    assertTrue(app.current().findViewById(R.id.btnRegister).isEnabled());
    app.doStep("tap:btnRegister");
    assertEquals("このメールアドレスはすでに登録されています。", dialogMessage());
    // A refused submit leaves the member on the form.
    assertEquals(R.id.registerFormFragment, destination());
  }

  @Test
  public void aWrongBirthdayYearKeepsItsMessageAfterARightMonth() throws Exception {
    openForm();
    // Full-width digits, as a Japanese keyboard types them, are no year.
    app.doStep("type:txtBirthdayYear=１９９０");
    leave(R.id.txtBirthdayYear);
    // A valid month afterwards must not clear the year's message.
    app.doStep("type:txtBirthdayMonth=12");
    leave(R.id.txtBirthdayMonth);
    TextView message = app.current().findViewById(R.id.labelBirthdayError);
    assertEquals(app.current().getString(R.string.register_birthday_invalid), message.getText().toString());
  }

  @Test
  public void aNewDAccountFormShowsNoBirthdayMessageOfAnEarlierForm() throws Exception {
    // An earlier form's birthday check left its message; this form's profile cannot be loaded.
    RegisterFormPersonalInfoBindableItem.Companion.setErrorState(new BirthdayErrorUiModel(true, true, true,
        new TextUiModel(R.string.register_birthday_invalid)));
    // The profile request fails with status 500, so the new form has no profile of its own to
    // fill, and any birthday message shown could only be left over.
    LorroviaApiServer.state().failPath("/lawsonid_api2/provider/user", 500);
    openDAccountForm();
    TextView message = app.current().findViewById(R.id.labelBirthdayError);
    assertEquals("", message.getText().toString());
  }

  /**
   * Calls the edit text's focus listener as if focus had been lost, which runs the field's check;
   * the field must have a listener set.
   */
  private void leave(int fieldId) {
    View edit = ((com.google.android.material.textfield.TextInputLayout) app.current().findViewById(fieldId)).getEditText();
    edit.getOnFocusChangeListener().onFocusChange(edit, false);
  }
}
