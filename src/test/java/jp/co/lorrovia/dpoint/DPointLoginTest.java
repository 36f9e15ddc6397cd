/*
 * Drives the SDK's card-setting, settings web and login screens against LorroviaApiServer, which
 * each test seeds with a member, a refusal code or nothing before it opens a screen through
 * DPointSdkHost. Each test then reads the most recent dialog's text or the current activity's
 * class to see which branch the SDK took. The server is started before each test and stopped after
 * it, and JUnit gives each test its own LaunchApp.
 */
package jp.co.lorrovia.dpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.ixvano.android.dpointsdk.activity.SettingWebViewActivity;
import com.ixvano.android.dpointsdk.activity.CardActivity;
import com.ixvano.android.dpointsdk.activity.CardSettingActivity;
import com.ixvano.android.dpointsdk.activity.LoginActivity;
import com.point.android.sdk.R;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The point-card SDK's card setting: after the host's part (the SDK set up for a member,
 * CardSettingActivity opened), the member is checked against the point API; a member gets the
 * card, others the SDK's login screen or message. Its settings web screen (card registration)
 * asks before it is left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DPointLoginTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /**
   * Uses a close interval of 0 and waits for the first load, so the member check against the point
   * API has finished before the caller reads the dialog or the screen.
   */
  private void openCardSetting(String clubNumber) throws Exception {
    DPointSdkHost.open(app, clubNumber, CardSettingActivity.class);
  }

  /**
   * Collects every text in the latest dialog's view tree as one string. The tests also pass it as
   * the assertion message, so a failure prints what the dialog actually said.
   */
  private static String dialogText() {
    return LaunchApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
  }

  @Test
  public void aMemberIsToldOnceAboutTheCardAndThenSeesIt() throws Exception {
    // Seeds this club number with 800 points; the card later has to show them as "800 P".
    LorroviaApiServer.state().dpoint().putMember("1234567890123456", "Hanako", 800, 0, 3);
    openCardSetting("1234567890123456");
    Activity setting = app.current();
    assertTrue(dialogText(), dialogText().contains(setting.getString(R.string.dpoint_sdk_login_explain)));

    // Dismissing the explanation is what moves the SDK from the setting screen on to CardActivity.
    app.doStep("tap:OK");
    assertEquals(CardActivity.class, app.current().getClass());
    List<String> texts = LaunchApp.texts(app.current().getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("800 P"));
  }

  @Test
  public void leavingTheCardRegistrationPageAsksFirstThenGoesBackToTheCard() throws Exception {
    LorroviaApiServer.state().dpoint().putMember("1234567890123456", "Hanako", 50, 0, 1);
    // Only boots and sets the SDK up here, so the settings web screen opens directly over the host
    // rather than from the card setting.
    Activity host = DPointSdkHost.boot(app, "1234567890123456", 0);
    app.start(new Intent(host, SettingWebViewActivity.class));
    // The WebView is taken as the first child of R.id.container, so the cast fails if that layout
    // puts another view first.
    WebView page = (WebView) ((ViewGroup) app.current().findViewById(R.id.container)).getChildAt(0);
    assertEquals(DPointSdkHost.API_BASE_URL + "/dpoint_sdk/web/card_register", shadowOf(page).getLastLoadedUrl());

    // Back does not leave at once; it shows the register-cancel dialog.
    app.doStep("back");
    assertTrue(dialogText(), dialogText().contains(host.getString(R.string.dpoint_sdk_register_cancel_message)));
    // The dialog button is tapped by its resource text. Confirming lands on CardActivity, not on
    // the host screen.
    app.doStep("tap:" + host.getString(R.string.dpoint_sdk_register_cancel));
    assertEquals(CardActivity.class, app.current().getClass());
  }

  @Test
  public void aNonMemberIsSentToLogInWithTheSdksExplanation() throws Exception {
    // No member is seeded for this number, so the API knows nobody and the SDK sends the user to
    // LoginActivity.
    openCardSetting("5555666677778888");
    Activity login = app.current();
    assertEquals(LoginActivity.class, login.getClass());
    assertTrue(dialogText(), dialogText().contains(login.getString(R.string.dpoint_sdk_no_member_explain)));
  }

  @Test
  public void aTemporaryCardNoLongerValidGetsItsMessage() throws Exception {
    LorroviaApiServer.state().dpoint().putMember("1111222233334444", "Taro", 10, 0, 1);
    // The member exists but the server refuses it with code "1002", which the SDK shows as its
    // temp-card-invalid message.
    LorroviaApiServer.state().dpoint().refuse("1111222233334444", "1002");
    openCardSetting("1111222233334444");
    assertTrue(dialogText(), dialogText().contains(app.current().getString(R.string.dpoint_sdk_temp_card_invalid)));
  }
}
