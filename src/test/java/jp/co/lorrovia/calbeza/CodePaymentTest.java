/*
 * Tests the pay SDK's entry from the main screen and its code payment screen. agreedMember sets up
 * the pay server's wallet and term agreements; the other test classes in this package share it.
 * Each test but the first goes to the main screen, starts the SDK with the paysdk step and then
 * acts on CalbeZaActivity or reads the SDK's ApiHelper. The tests cover the payment code, a store
 * QR payment, the per-payment limit and code expiry. They also check that the user agent's MD5
 * part and the request hash are standard lowercase hex digests. The x86 test swaps
 * Build.SUPPORTED_ABIS and restores it in a finally block.
 */
package jp.co.lorrovia.calbeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.bravovel.calbeza.R;
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper;
import jp.bravovel.calbeza.data.source.remote.api.enum_.PpmCodeConstants;
import jp.bravovel.calbeza.ui.main.CalbeZaActivity;
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.stub.server.PayServerState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The way into the pay SDK: the home tab's au PAY card starts the au ID client and, for
 * a member with an au PAY session, the SDK (CalbeZaLoginController2, CalbeZaViewModel2,
 * CalbeZaSdkAdapter); past the SDK's start checks (paysdk step), its code payment screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CodePaymentTest {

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
  public void onAnX86PhoneTheAuPayCardShowsTheAuIdClientsMessage() throws Exception {
    // The au ID client does not run on x86 phones; the glue shows its own text for that.
    String[] abis = Build.SUPPORTED_ABIS;
    ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[] {"x86_64"});
    try {
      app.toMainScreen();
      app.doStep("tap:cardSecond");
      // The wait step lets the work started by the tap finish before the dialogs are read.
      app.doStep("wait");
      List<String> shown = new ArrayList<>();
      // Only dialog fragments with a live dialog are read, and the texts of all of them are pooled
      // into one list.
      for (androidx.fragment.app.Fragment f : LaunchApp.fragments(app.current())) {
        if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
          View root = ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
          shown.addAll(LaunchApp.texts(root));
        }
      }
      // The list is the failure message, so a failed run shows what was on screen.
      assertTrue(shown.toString(), shown.toString().contains("この端末には対応していません。"));
    } finally {
      ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", abis);
    }
  }

  /** An au PAY member whose wallet holds this balance and who agreed to the pay service's terms. */
  static PayServerState agreedMember(long balance) {
    PayServerState pay = LorroviaApiServer.state().pay();
    // The wallet key "vtkt-1" is the one every paysdk step here passes.
    pay.addWallet("vtkt-1", balance);
    // Every term code in the SDK's list is registered; agreeAll then marks each one agreed for the
    // wallet.
    for (String code : PpmCodeConstants.Companion.getOpenUserOrUqUserTerms()) pay.addTerms(code, code, "1");
    pay.agreeAll("vtkt-1");
    // The state is returned so callers can add store QR codes to it.
    return pay;
  }

  @Test
  public void theCodeScreenShowsTheWalletsPaymentCodeAndAStoreQrWithoutAmountAsksForIt() throws Exception {
    // Per this test's name, the null last argument makes a code without an amount, so the SDK asks
    // for one.
    agreedMember(5000).addStoreQr("https://qr.pay.example/s1", "M1", "S1", "試験店", null);
    app.toMainScreen();
    app.doStep("paysdk:vtkt-1");
    Activity sdk = app.current();
    assertEquals(CalbeZaActivity.class, sdk.getClass());
    // The payment code is 16 digits and starts with 4.
    assertTrue(((TextView) sdk.findViewById(R.id.barCodeNumberView)).getText().toString().matches("4\\d{15}"));
    // The balance is shown with a thousands separator: 5000 becomes "5,000".
    assertEquals("残高 5,000円", ((TextView) sdk.findViewById(R.id.yenTextView)).getText().toString());
    app.doStep("tap:tabScan");
    app.doStep("allow");
    app.doStep("scan:QR_CODE:https://qr.pay.example/s1");
    app.doStep("type:qrReadPaymentAmt=500");
    app.doStep("tap:amountConfirmButton");
    List<String> shown = LaunchApp.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
    // The latest dialog must show both the store's name and the typed amount.
    assertTrue(shown.toString(), shown.contains("試験店") && shown.toString().contains("500"));
  }

  @Test
  public void anAmountTooLongForAnIntIsRefusedByThePayLimit() throws Exception {
    agreedMember(5000).addStoreQr("https://qr.pay.example/s1", "M1", "S1", "試験店", null);
    app.toMainScreen();
    app.doStep("paysdk:vtkt-1");
    // The pay service's limit for one payment (its app control setting).
    new CalbeZaInfoInquiryComponent().savePayMaxValue(50000);
    app.doStep("tap:tabScan");
    app.doStep("allow");
    app.doStep("scan:QR_CODE:https://qr.pay.example/s1");
    // This 11-digit value is larger than Integer.MAX_VALUE, 2147483647, and far above the 50000
    // limit.
    app.doStep("type:qrReadPaymentAmt=12345678901");
    android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    // The refusal shows in two ways: the confirm button stays disabled and the over-limit notice
    // is visible.
    assertFalse(input.findViewById(R.id.amountConfirmButton).isEnabled());
    assertEquals(View.VISIBLE, input.findViewById(R.id.payMaxOver).getVisibility());
  }

  @Test
  public void anExpiredCodeShowsTheSdksMessage() throws Exception {
    agreedMember(5000);
    app.toMainScreen();
    app.doStep("paysdk:vtkt-1");
    // This advances the main looper's clock by 301 seconds, past a 300-second span, so the code's
    // time-based expiry fires.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(301));
    Activity sdk = app.current();
    assertEquals(sdk.getString(R.string.jp_bravovel_calbeza_qr_error_over_barcode_period_message),
        ((TextView) sdk.findViewById(R.id.qrError).findViewById(R.id.errorTxt)).getText().toString());
  }

  @Test
  public void theSdksUserAgentCarriesTheCertificatesMd5AsAStandardHexDigest() throws Exception {
    agreedMember(5000);
    app.toMainScreen();
    app.doStep("paysdk:vtkt-1");
    // The app's signing certificate (the debug key's), as the SDK reads it from the package.
    String cert = new android.content.pm.Signature(java.security.cert.CertificateFactory.getInstance("X.509")
        .generateCertificate(LaunchApp.class.getResourceAsStream("debug-signing.pem")).getEncoded()).toCharsString();
    // %032x on a non-negative BigInteger pads to 32 lowercase digits, so a digest whose first byte
    // is 0x0a still starts with "0a".
    String md5 = String.format("%032x", new java.math.BigInteger(1,
        java.security.MessageDigest.getInstance("MD5").digest(cert.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
    // The user agent carries the prefix, the MD5 digest and then " 1.2.6 ".
    assertTrue(ApiHelper.INSTANCE.getUserAgent(), ApiHelper.INSTANCE.getUserAgent().startsWith("calbeZaSDK(android)_" + md5 + " 1.2.6 "));
  }

  @Test
  public void theSdksRequestHashIsAStandardSha256HexDigest() throws Exception {
    agreedMember(5000);
    app.toMainScreen();
    app.doStep("paysdk:vtkt-1");
    String hash = ApiHelper.INSTANCE.getDefaultRequestParams().get("requestHash");
    // 64 lowercase hex digits are 32 bytes, the length of a SHA-256 digest.
    assertTrue(hash, hash.matches("[0-9a-f]{64}"));
  }
}
