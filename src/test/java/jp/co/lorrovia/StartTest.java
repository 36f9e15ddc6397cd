/*
 * Drives the app's start under Robolectric, from boot through the splash to the screens that
 * follow, against a local API server. Each test boots a new LaunchApp, runs string steps on the
 * activity on screen and asserts on the activity class and its views. A fresh install passes the
 * tutorial and the terms to the login menu, and skipping login opens the main screen. Maintenance
 * and forced-update replies, set on the server state before boot, keep the splash on screen with a
 * dialog. The last test seeds encrypted preferences in an older layout and checks that the
 * signed-in account keeps its point card type.
 */
package jp.co.lorrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import jp.co.lorrovia.domain.entity.PointCardType;
import jp.co.lorrovia.presentation.scenes.MainActivity;
import jp.co.lorrovia.presentation.scenes.firsttime.FirstTimeActivity;
import jp.co.lorrovia.presentation.scenes.lid.LoginActivity;
import jp.co.lorrovia.presentation.scenes.splash.SplashActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.utils.CipherHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start as the program runs it: the manifest's Application, the launcher
 * activity, the splash's checks against the backend stand-in, the first-time screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

  /**
   * JUnit makes a new test instance for each test method, so every test drives its own LaunchApp.
   */
  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    // Runs before each test, so any reply a test sets on the server state before boot is what the
    // splash's checks receive.
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    // JUnit runs this after each test even when the test fails, so a failed test leaves no server
    // running for the next one.
    LorroviaApiServer.stop();
  }

  @Test
  public void freshInstallGoesFromTheSplashThroughTheTutorialAndTermsToTheLoginMenu() throws Exception {
    // Boot returns whichever activity is on screen once the start settles; the maintenance and
    // update tests get SplashActivity back.
    Activity first = app.boot();
    assertEquals(FirstTimeActivity.class, first.getClass());
    assertNotNull(first.findViewById(jp.co.lorrovia.android.R.id.btnStart));

    // A step is a kind and a target; for tap the target here is a view id name.
    app.doStep("tap:btnStart");
    View agree = app.current().findViewById(jp.co.lorrovia.android.R.id.btnAgree);
    // The terms must be read to the end before they can be accepted.
    assertTrue(!agree.isEnabled());
    // Scrolling the terms web view is what turns the agree button on.
    app.doStep("scroll:webView");
    assertTrue(agree.isEnabled());

    app.doStep("tap:btnAgree");
    assertEquals(LoginActivity.class, app.current().getClass());
  }

  @Test
  public void aTapOnTheUnreadTermsAgreeButtonLeavesTheTermsOnScreen() throws Exception {
    app.boot();
    app.doStep("tap:btnStart");
    // The button is still disabled here, so this tap has no effect and the terms screen stays.
    app.doStep("tap:btnAgree");
    assertEquals(FirstTimeActivity.class, app.current().getClass());
    assertTrue(!app.current().findViewById(jp.co.lorrovia.android.R.id.btnAgree).isEnabled());
  }

  @Test
  public void skippingTheLoginOpensTheMainScreenWithItsFourTabs() throws Exception {
    app.boot();
    app.doStep("tap:btnStart");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    // The skip target is a menu action id on the login menu.
    app.doStep("tap:action_lid_login_menu_skip");
    Activity main = app.current();
    assertEquals(MainActivity.class, main.getClass());
    // The bottom navigation's first child is the menu view, which holds one child per tab.
    ViewGroup menu = (ViewGroup) ((ViewGroup) main.findViewById(jp.co.lorrovia.android.R.id.bottomNavigation)).getChildAt(0);
    assertEquals(4, menu.getChildCount());
    for (int id : new int[] {jp.co.lorrovia.android.R.id.nav_home, jp.co.lorrovia.android.R.id.nav_coupon,
        jp.co.lorrovia.android.R.id.nav_campaign, jp.co.lorrovia.android.R.id.nav_topics}) {
      assertNotNull(menu.findViewById(id));
    }
    assertTrue(main.findViewById(jp.co.lorrovia.android.R.id.nav_home).isSelected());
  }

  @Test
  public void maintenanceReplyStopsTheStartWithItsDialog() throws Exception {
    // This is set before boot, because the splash reads the maintenance reply during the start.
    LorroviaApiServer.state().setMaintenance("只今メンテナンス中です");
    Activity a = app.boot();
    assertEquals(SplashActivity.class, a.getClass());
    assertTrue(dialogText().contains("只今メンテナンス中です"));
  }

  @Test
  public void forcedUpdateReplyStopsTheStartWithTheUpdateDialog() throws Exception {
    // The reply carries a required version, a store link and a message; the test checks only that
    // the message is shown.
    LorroviaApiServer.state().setForcedUpdate("99.0.0", "market://details?id=jp.co.lorrovia.android", "新しいバージョンがあります");
    Activity a = app.boot();
    assertEquals(SplashActivity.class, a.getClass());
    assertTrue(dialogText().contains("新しいバージョンがあります"));
  }

  @Test
  public void anEarlierVersionsMemberDataMovesWithItsPointCardType() throws Exception {
    DeviceKeyStore.install();
    android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
    // What the earlier version kept for a member with a Ponta card, in the default preferences.
    android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("sashiapli_service_id", encrypt(context, "0000000001"))
        .putString("sashiapli_service_id1", "ENCRYPTED-LID")
        .putString("ponta_id_enc2", encrypt(context, "7000000000001"))
        .putString("lws_session_key", encrypt(context, "session-1"))
        .putString("card_convert_id", encrypt(context, "member@store.example"))
        .putString("card_convert_id1", encrypt(context, "passw0rd"))
        .putInt("lws_select_point_card_type", PointCardType.PONTA.getCode())
        .commit();
    // This takes the LidLocalDataSource from the app's own Dagger component, so the test reads the
    // same instance the app uses.
    lid2.LidLocalDataSource lid = ((DaggerApplicationComponent.ApplicationComponentImpl)
        ((BaseApplication) context).generatedComponent()).lidLocalDataSource();
    androidx.lifecycle.LiveData<app.captcha.base.LidAccount> state = lid.getLidState();
    // A no-op observer makes the LiveData active, so its source delivers a value.
    state.observeForever(account -> { });
    // The splash's move of the data.
    assertTrue(lid.isSignedIn());
    // Idling the main looper runs the posted work, so the LiveData holds the moved account before
    // its card type is read.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals(PointCardType.PONTA, state.getValue().getPointCardType());
  }

  /** A value as the earlier version stored it: encrypted with the app's key, as hex. */
  private static String encrypt(android.content.Context context, String plain) throws Exception {
    // The key and transformation are the ones CipherHelper gives the app, so the app can decrypt
    // what is written here.
    javax.crypto.SecretKey key = CipherHelper.getSecretKey(context);
    javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(CipherHelper.transformation);
    cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
    StringBuilder hex = new StringBuilder();
    for (byte b : cipher.doFinal(plain.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
      // Each byte becomes two lowercase hex digits; a negative byte formats unsigned, so -1 gives
      // "ff" and 10 gives "0a".
      hex.append(String.format("%02x", b));
    }
    return hex.toString();
  }

  private static String dialogText() {
    // This is the most recently shown dialog; the assertion fails with the given message if no
    // dialog appeared.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull("no dialog shown", dialog);
    assertTrue(dialog.isShowing());
    // The dialog's texts, taken from its window's view tree, are joined one per line, so a
    // contains check can match any of them.
    return String.join("\n", LaunchApp.texts(dialog.getWindow().getDecorView()));
  }
}
