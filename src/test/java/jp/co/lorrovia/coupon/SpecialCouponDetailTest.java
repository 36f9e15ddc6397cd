/*
 * Drives the running app from the coupon tab to the two special-coupon detail screens against the
 * stub server, which setup fills with two coupons, a 300-point balance and a member profile. Each
 * test boots, signs in with the member number shared with TrialCouponDetailTest, passes the start
 * screens and taps in order through app.doStep. Assertions read the current window's texts or the
 * server's coupon state, so the server must stay up until @After stops it.
 */
package jp.co.lorrovia.coupon;

import static jp.co.lorrovia.coupon.CouponTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailActivity;
import jp.co.lorrovia.presentation.scenes.coupon.detail.SpecialCouponDetailActivity;
import jp.co.lorrovia.stub.server.CouponServerState;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Special coupons as a signed-in Ponta member with cash credit reaches them from the coupon tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SpecialCouponDetailTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    CouponServerState coupons = LorroviaApiServer.state().coupons();
    coupons.addSpecialCoupon("S001", "01", "誕生日おにぎり", "0", "20200101000000", "20991231235959",
        "特別", "注意", 1);
    // Apart from ids and texts, the one difference from S001 is the fourth argument; the second
    // test shows this 50 taken from the balance.
    coupons.addSpecialCoupon("P001", "01", "ポイント交換コーヒー", "50", "20200101000000", "20991231235959",
        "交換", "注意", 1);
    // 300 points cover P001's 50; the refusal test later lowers the balance to 20 to fall below
    // it.
    coupons.setPoints(TrialCouponDetailTest.PONTA_ID, 300);
    coupons.setMemberProfile(TrialCouponDetailTest.PONTA_ID, "19900101", "1", false, true);
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void memberOpensTheSpecialCouponFromTheCouponTab() throws Exception {
    app.boot();
    LaunchApp.signIn("member@example.com", "secret-pass", TrialCouponDetailTest.PONTA_ID);
    app.passStartScreens();
    app.doStep("tap:nav_coupon");
    String tab = texts(app.current().getWindow().getDecorView());
    assertTrue(tab, tab.contains("誕生日おにぎり") && tab.contains("ポイント交換コーヒー"));

    app.doStep("tap:誕生日おにぎり");
    // The two coupons open different detail activities, so each test checks the class before
    // tapping the issue button.
    assertEquals(SpecialCouponDetailActivity.class, app.current().getClass());
    String detail = texts(app.current().getWindow().getDecorView());
    assertTrue(detail, detail.contains("誕生日おにぎり") && detail.contains("特別"));

    // The issue is confirmed in SpecialCouponConfirmDialogFragment; OK issues it and its barcode number shows.
    app.doStep("tap:クーポン詳細発行ボタン");
    app.doStep("tap:OK");
    String issued = texts(app.current().getWindow().getDecorView());
    // String.matches must cover the whole text, so the pattern is wrapped in .* and (?s) lets .
    // cross line breaks; it needs four groups of four digits and one more digit, as in 1234 5678
    // 9012 3456 7.
    assertTrue(issued, issued.matches("(?s).*\\d{4} \\d{4} \\d{4} \\d{4} \\d\\b.*"));
  }

  /** The point-special coupon is issued for its points; the balance falls and the barcode number shows. */
  @Test
  public void memberExchangesPointsForThePointSpecialCoupon() throws Exception {
    app.boot();
    LaunchApp.signIn("member@example.com", "secret-pass", TrialCouponDetailTest.PONTA_ID);
    app.passStartScreens();
    app.doStep("tap:nav_coupon");
    app.doStep("tap:ポイント交換コーヒー");
    assertEquals(PointSpecialCouponDetailActivity.class, app.current().getClass());
    app.doStep("tap:クーポン詳細発行ボタン");
    app.doStep("tap:OK");
    // The balance is read from the server, not the screen: 300 before the exchange minus the
    // coupon's 50 leaves 250.
    assertEquals(250, LorroviaApiServer.state().coupons().points(TrialCouponDetailTest.PONTA_ID));
    String issued = texts(app.current().getWindow().getDecorView());
    assertTrue(issued, issued.contains("250") && issued.matches("(?s).*\\d{4} \\d{4} \\d{4} \\d{4} \\d\\b.*"));
  }

  /** The point-special coupon refused: the points were spent elsewhere since the detail opened; the server's refusal shows and nothing is issued. */
  @Test
  public void pointSpecialCouponRefusedByTheServerShowsItsMessage() throws Exception {
    app.boot();
    LaunchApp.signIn("member@example.com", "secret-pass", TrialCouponDetailTest.PONTA_ID);
    app.passStartScreens();
    app.doStep("tap:nav_coupon");
    app.doStep("tap:ポイント交換コーヒー");
    // The balance changes on the server only after the detail has opened, so the screen still
    // offers the exchange while the server holds 20, below the 50 it costs.
    LorroviaApiServer.state().coupons().setPoints(TrialCouponDetailTest.PONTA_ID, 20);
    app.doStep("tap:クーポン詳細発行ボタン");
    app.doStep("tap:OK");
    android.app.Dialog refusal = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    // getLatestDialog returns null when no dialog has been shown, so the null check turns a
    // missing dialog into an assertion failure instead of an exception.
    assertTrue(refusal != null && refusal.isShowing());
    assertTrue(texts(refusal.getWindow().getDecorView()).contains("ポイントが不足しています"));
    // The balance is still 20, so the refused exchange took nothing.
    assertEquals(20, LorroviaApiServer.state().coupons().points(TrialCouponDetailTest.PONTA_ID));
  }
}
