/*
 * Robolectric tests of the app-coupon detail screen against a stub server seeded with coupon C001.
 * The tests cover a guest who opens C001 from the coupon tab, a signed-in member who also holds a
 * used coupon, and coupons under maintenance. Each test taps through LaunchApp steps and checks
 * the current activity and the joined text of its window. The clip button's label changes from
 * save to remove once the coupon is in My Box.
 */
package jp.co.lorrovia.coupon;

import static jp.co.lorrovia.coupon.CouponTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.presentation.scenes.MainActivity;
import jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** App-coupon detail, opened from the coupon tab: clip to My Box. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppCouponDetailTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    LorroviaApiServer.state().coupons().addAppCoupon(false, "C001", "からあげ20円引", "説明", "注意",
        "123456789012345678", "12345678901234567", "1", "20", "1", "アプリ限定", "",
        "20200101000000", "20991231235959", List.of());
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void couponOpensFromTheTabWithItsBarcodeAndIsClippedToMyBox() throws Exception {
    CouponTabTest.openCouponTab(app);
    app.doStep("tap:からあげ20円引");
    assertEquals(AppCouponDetailActivity.class, app.current().getClass());
    String detail = texts(app.current().getWindow().getDecorView());
    assertTrue(detail, detail.contains("からあげ20円引"));
    // The detail shows a 17-digit number in groups of four with the last digit alone:
    // 12345678901234567 appears as 1234 5678 9012 3456 7.
    assertTrue(detail, detail.contains("1234 5678 9012 3456 7"));

    app.doStep("tap:マイボックスに保存");
    // After the coupon is clipped, the same button offers removal from My Box.
    assertTrue(texts(app.current().getWindow().getDecorView()).contains("マイボックスから削除"));

    app.doStep("tap:btnClose");
    assertEquals(MainActivity.class, app.current().getClass());
  }

  @Test
  public void signedInMemberOpensTheCouponClipsItAndReopensItFromTheTab() throws Exception {
    LorroviaApiServer.state().coupons().addAppCoupon(false, "C002", "お茶10円引", "説明", "注意",
        "223456789012345678", "22345678901234567", "1", "10", "1", "アプリ限定", "",
        "20200101000000", "20991231235959", List.of());
    // C002 is marked used, so tapping its card below must leave the main screen on top.
    LorroviaApiServer.state().coupons().useAppCoupon("0000000001", "C002");
    app.boot();
    // Signs in with the Ponta ID used by the trial coupon detail test.
    LaunchApp.signIn("member@example.com", "secret-pass", TrialCouponDetailTest.PONTA_ID);
    app.passStartScreens();
    app.doStep("tap:nav_coupon");
    // The coupon the member already used at a till does not open.
    app.doStep("tap:お茶10円引");
    assertEquals(MainActivity.class, app.current().getClass());
    app.doStep("tap:からあげ20円引");
    assertEquals(AppCouponDetailActivity.class, app.current().getClass());
    assertTrue(texts(app.current().getWindow().getDecorView()).contains("1234 5678 9012 3456 7"));
    app.doStep("tap:マイボックスに保存");
    app.doStep("tap:btnClose");

    // Reopening the coupon from the tab still shows the remove label, so the clip outlasts closing
    // the detail.
    app.doStep("tap:からあげ20円引");
    assertEquals(AppCouponDetailActivity.class, app.current().getClass());
    String detail = texts(app.current().getWindow().getDecorView());
    assertTrue(detail, detail.contains("マイボックスから削除"));
  }

  @Test
  public void couponMaintenanceShowsTheServersMessageInTheDetail() throws Exception {
    // The maintenance window covers the present, so tapping a coupon shows the server's message in
    // a dialog instead of the detail.
    LorroviaApiServer.state().coupons().setAppCouponMaintenance("20200101000000", "20991231235959", "クーポンは只今メンテナンス中です");
    CouponTabTest.openCouponTab(app);
    app.doStep("tap:からあげ20円引");
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(dialog != null && dialog.isShowing());
    assertTrue(texts(dialog.getWindow().getDecorView()).contains("クーポンは只今メンテナンス中です"));
  }
}
