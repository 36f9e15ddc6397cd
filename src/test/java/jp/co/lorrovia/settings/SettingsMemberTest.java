package jp.co.lorrovia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.WebView;
import com.lanretix.android.lola.client.oidc.OidcWebViewActivity;
import com.lanretix.android.lola.secure.LOLaCore;
import app.payment.PaymentStore;
import app.payment.PaymentType;
import android.content.Intent;
import android.widget.TextView;
import java.util.List;
import androidx.recyclerview.widget.RecyclerView;
import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.MainActivity;
import jp.co.lorrovia.presentation.scenes.lid.LoginActivity;
import jp.co.lorrovia.presentation.scenes.settings.SettingsActivity;
import jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingActivity;
import jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingActivity;
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settings rows a logged-in member gets (logout / LINE, easy pay, member card). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsMemberTest {

  private static final String MAIL = "hanako@example.jp";
  private final LaunchApp app = new LaunchApp();

  @Before
  public void logInAndOpenSettings() throws Exception {
    LorroviaApiServer.start();
    LorroviaApiServer.state().addMember(MAIL, "Passw0rd1", "1234567890123456");
    LorroviaApiServer.state().lid().requireTwoStep(MAIL, false);
    // The member's world has a receipt-stamp campaign running (the app rejects an empty list).
    LorroviaApiServer.state().campaigns().putReceiptStamp("K001", "レシートスタンプ", "20200101000000",
        "20991231235959", "20991231235959", "20991231235959", 100, "100ポイント", 0,
        "https://www.store.example/stamp/detail", "https://www.store.example/stamp/mypage", 1);
    app.boot();
    app.doStep("tap:btnStart");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    app.doStep("tap:btnLogin");
    app.doStep("type:txtMailAddress=" + MAIL);
    app.doStep("type:txtPassword=Passw0rd1");
    app.doStep("type:txtCaptcha=" + LorroviaApiServer.state().lid().lastCaptchaText());
    app.doStep("tap:btnLogin");
    app.doStep("tap:itemPonta");
    app.doStep("tap:menu_item_setting");
    assertEquals(SettingsActivity.class, app.current().getClass());
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  private void tapRow(int title) throws Exception {
    app.doStep("tap:" + app.current().getString(title));
  }

  private static String dialogMessage() {
    android.app.Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(d != null && d.isShowing());
    return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
  }

  @Test
  public void logoutAsksFirstThenLeavesTheAppAsANonMember() throws Exception {
    // The logout row is the list's last: the member scrolls down to it.
    app.doStep("scroll:recyclerView");
    tapRow(R.string.settings_label_logout);
    assertEquals(app.current().getString(R.string.settings_dialog_message_logout), dialogMessage());
    app.doStep("tap:" + app.current().getString(R.string.dialog_btn_ok));
    // The logout's reload runs on a background thread: a slow machine needs a few more rounds.
    for (int i = 0; i < 10 && !(app.current() instanceof MainActivity); i++) app.doStep("wait");
    assertEquals(MainActivity.class, app.current().getClass());
    // The settings menu now offers the login again.
    app.doStep("tap:menu_item_setting");
    tapRow(R.string.settings_label_member_login);
    assertEquals(LoginActivity.class, app.current().getClass());
  }

  @Test
  public void easyPayAndMemberCardRowsOpenTheirSettingScreens() throws Exception {
    // The stand-in offers au PAY and a method the app does not know (left out).
    LorroviaApiServer.state().putEasyPay("1", 1, "au PAY");
    LorroviaApiServer.state().putEasyPay("9", 2, "未対応ペイ");
    tapRow(R.string.settings_label_easypay_setting);
    Activity easyPay = app.current();
    assertEquals(EasyPaySettingActivity.class, easyPay.getClass());
    List<String> texts = LaunchApp.texts(easyPay.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("au PAY"));
    assertFalse(texts.contains("未対応ペイ"));
    app.doStep("back");
    tapRow(R.string.settings_label_member_ponta_card_setting);
    assertEquals(MemberCardSettingActivity.class, app.current().getClass());
    // The card setting button opens the card provider's setting page with the member's token.
    app.doStep("tap:設定会員カード設定無効ボタン");
    assertEquals(WebViewActivity.class, app.current().getClass());
  }

  @Test
  public void easyPayAuPayIsSetThroughTheAuIdLoginAndStaysOnlyWhileItsSessionLives() throws Exception {
    LorroviaApiServer.state().putEasyPay("1", 1, "au PAY");
    tapRow(R.string.settings_label_easypay_setting);
    Activity easyPay = app.current();
    // The au PAY button opens the au ID sign-in page in the SDK's web view; the member signs in there.
    app.doStep("tap:btnSetting");
    Activity signIn = app.current();
    assertEquals(OidcWebViewActivity.class, signIn.getClass());
    LOLaCore.signIn("au-member-1");
    WebView page = ((OidcWebViewActivity) signIn).webView;
    shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, LOLaCore.redirectFor(shadowOf(page).getLastLoadedUrl()).toString());
    app.doStep("wait");
    // The tokens lead to the au PAY login page, which keeps its session cookie and ends on its completion address.
    Activity auPay = app.current();
    assertEquals(WebViewActivity.class, auPay.getClass());
    CookieManager.getInstance().setCookie("https://wallet.bravovel.jp/", "VTKT=s1");
    WebView view = auPay.findViewById(R.id.webView);
    shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://bravovel.jp/complete_auid_login");
    assertTrue(auPay.isFinishing());
    shadowOf(easyPay).receiveResult(new Intent(easyPay, WebViewActivity.class), shadowOf(auPay).getResultCode(), shadowOf(auPay).getResultIntent());
    app.doStep("wait");
    PaymentStore store = ((jp.co.lorrovia.DaggerApplicationComponent.ApplicationComponentImpl)
        ((jp.co.lorrovia.BaseApplication) org.robolectric.RuntimeEnvironment.getApplication()).generatedComponent()).paymentStore();
    assertEquals(PaymentType.AU_PAY, store.getPaymentType());
    // Kept while the au PAY session lives; gone with it.
    store.refresh();
    assertEquals(PaymentType.AU_PAY, store.getPaymentType());
    CookieManager.getInstance().removeAllCookies(null);
    store.refresh();
    assertEquals(PaymentType.NONE, store.getPaymentType());
  }

  @Test
  public void lineRowLinksThroughTheLineLoginAndReleasesAfterConfirming() throws Exception {
    Activity settings = app.current();
    tapRow(R.string.settings_label_link_id_to_line);
    Intent login = app.outside.get(app.outside.size() - 1);
    assertEquals(LineLoginApi.ACTION_LOGIN, login.getAction());
    // LINE answers with the member's access token: the app registers the link.
    Intent answer = new Intent().putExtra("authentication_result",
        LineLoginResult.success(new LineCredential(new LineAccessToken("line-token-1", 3600000L, 0L))));
    shadowOf(settings).receiveResult(login, Activity.RESULT_OK, answer);
    app.doStep("wait");
    assertEquals(settings.getString(R.string.settings_link_id_to_line_success), dialogMessage());
    assertTrue(LorroviaApiServer.state().lid().isLineLinked(MAIL));
    // OK passes through the event-coupon check: with no LINE coupon it returns to the main screen.
    app.doStep("tap:" + settings.getString(R.string.dialog_btn_ok));
    assertEquals(MainActivity.class, app.current().getClass());
    // In the settings again, the row asks to release the link.
    app.doStep("tap:menu_item_setting");
    tapRow(R.string.settings_label_link_id_to_line);
    app.doStep("tap:" + settings.getString(R.string.settings_unlink_id_to_line_dialog_button_unlink));
    assertEquals(settings.getString(R.string.settings_unlink_id_to_line_success), dialogMessage());
    assertFalse(LorroviaApiServer.state().lid().isLineLinked(MAIL));
  }
}
