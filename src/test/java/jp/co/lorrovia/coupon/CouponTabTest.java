/*
 * Robolectric tests of the coupon tab against a stub server seeded with two tags, two app coupons
 * tagged with one tag each, and a trial coupon. The tests boot the app to the tab, read the
 * window's text, and tap a tag, the trial tab or the refresh button. The trial-point test signs in
 * first and changes the server's points between two reads.
 */
package jp.co.lorrovia.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.presentation.scenes.MainActivity;
import jp.co.lorrovia.stub.server.CouponServerState;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The coupon tab as the bottom navigation opens it: app coupons by tag, trial coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CouponTabTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    CouponServerState coupons = LorroviaApiServer.state().coupons();
    coupons.setCouponTags(List.of("おにぎり", "飲料"));
    coupons.addAppCoupon(false, "C001", "からあげ20円引", "説明", "注意", "B1", "111", "1", "20", "1",
        "アプリ限定", "", "20200101000000", "20991231235959", List.of("おにぎり"));
    coupons.addAppCoupon(false, "C002", "お茶10円引", "説明", "注意", "B2", "222", "1", "10", "1",
        "アプリ限定", "", "20200101000000", "20991231235959", List.of("飲料"));
    coupons.putTrialCoupon("T001", "新発売プリン", "01", "", "20200101000000", "20991231235959",
        "20991231235959", "お試し", "注意", 100, 0, false);
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /**
   * Opens the coupon tab as a guest, without signing in; AppCouponDetailTest reuses this method.
   */
  static void openCouponTab(LaunchApp app) throws Exception {
    app.boot();
    app.passStartScreens();
    app.doStep("tap:nav_coupon");
  }

  @Test
  public void couponTabShowsTheServersAppCouponsAndFiltersThemByTag() throws Exception {
    openCouponTab(app);
    assertEquals(MainActivity.class, app.current().getClass());
    View root = app.current().getWindow().getDecorView();
    assertTrue(texts(root).contains("からあげ20円引"));
    assertTrue(texts(root).contains("お茶10円引"));

    app.doStep("tap:飲料");
    // Selecting 飲料 keeps only C002, the one coupon tagged with it.
    assertTrue(texts(root).contains("お茶10円引"));
    assertTrue(!texts(root).contains("からあげ20円引"));
    // The tapped tag chip is drawn as selected: a 2 dp outline (CouponTagSelectionUpdate).
    assertEquals(2 * root.getResources().getDisplayMetrics().density, chip(root, "飲料").getChipStrokeWidth(), 0.01f);

    app.doStep("tap:クーポントップお試しクーポン");
    assertTrue(texts(root), texts(root).contains("新発売プリン"));
  }

  /**
   * The trial tab's point area of a signed-in Ponta member: its refresh button reloads the
   * member's points from the server.
   */
  @Test
  public void trialPointAreaRefreshButtonReloadsThePoints() throws Exception {
    String ponta = "1234567890123456";
    LorroviaApiServer.state().coupons().setPoints(ponta, 300);
    LorroviaApiServer.state().coupons().setMemberProfile(ponta, "19900101", "1", false, false);
    app.boot();
    LaunchApp.signIn("member@example.com", "secret-pass", ponta);
    app.passStartScreens();
    app.doStep("tap:nav_coupon");
    app.doStep("tap:クーポントップお試しクーポン");
    View root = app.current().getWindow().getDecorView();
    assertTrue(texts(root), texts(root).contains("300"));

    // The server's points change to 480 before the tap, so the new value can only appear on screen
    // through the reload.
    LorroviaApiServer.state().coupons().setPoints(ponta, 480);
    app.doStep("tap:btnRefreshPoints");
    assertTrue(texts(root), texts(root).contains("480"));
  }

  /**
   * Depth-first search for the first Chip whose text equals the given string. It returns null if
   * none matches, and the caller then fails when it reads the stroke width.
   */
  static com.google.android.material.chip.Chip chip(View v, String text) {
    if (v instanceof com.google.android.material.chip.Chip && text.contentEquals(((TextView) v).getText())) {
      return (com.google.android.material.chip.Chip) v;
    }
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      com.google.android.material.chip.Chip c = chip(((ViewGroup) v).getChildAt(i), text);
      if (c != null) return c;
    }
    return null;
  }

  /**
   * Joins all the texts with newlines, so contains on the result also matches part of a single
   * text.
   */
  static String texts(View v) {
    return String.join("\n", LaunchApp.texts(v));
  }
}
