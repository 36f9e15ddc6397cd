package jp.co.lorrovia.coupon;

import static jp.co.lorrovia.coupon.CouponTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailActivity;
import jp.co.lorrovia.stub.server.CouponServerState;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Trial coupons as a signed-in Ponta member reaches them from the coupon tab's trial
 * list: the detail reserves with points, the point area opens the used history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrialCouponDetailTest {

  static final String PONTA_ID = "1234567890123456";
  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    CouponServerState coupons = LorroviaApiServer.state().coupons();
    coupons.putTrialCoupon("T001", "新発売プリン", "01", "", "20200101000000", "20991231235959",
        "20991231235959", "お試し", "注意", 100, 0, false);
    coupons.setPoints(PONTA_ID, 300);
    coupons.setMemberProfile(PONTA_ID, "19900101", "1", false, false);
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  static void openTrialTab(LaunchApp app) throws Exception {
    app.boot();
    LaunchApp.signIn("member@example.com", "secret-pass", PONTA_ID);
    app.passStartScreens();
    app.doStep("tap:nav_coupon");
    app.doStep("tap:クーポントップお試しクーポン");
  }

  /** From the trial list to the coupon's detail; a member who never opened My Box sees its tutorial first. */
  private void openDetail() throws Exception {
    openTrialTab(app);
    app.doStep("tap:新発売プリン");
    app.doStep("tap:マイボックスをはじめる");
    assertEquals(TrialCouponDetailActivity.class, app.current().getClass());
  }

  @Test
  public void memberReservesTheTrialCouponWithPointsFromItsDetail() throws Exception {
    openDetail();
    assertTrue(texts(app.current().getWindow().getDecorView()).contains("新発売プリン"));

    app.doStep("tap:クーポン詳細予約ボタン");
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertTrue(texts(confirm.getWindow().getDecorView()).contains("クーポン詳細予約確認"));
    app.doStep("tap:OK");
    assertTrue(LorroviaApiServer.state().coupons().isReserved(PONTA_ID, "T001"));
    assertEquals(200, LorroviaApiServer.state().coupons().points(PONTA_ID));
    assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("クーポン詳細予約完了"));
    app.doStep("tap:OK");
    app.doStep("tap:クーポン詳細発行ボタン");
    app.doStep("tap:OK");
    // The ticket is issued: TrialCouponCompletionDialogFragment and the barcode number show.
    assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("クーポン発行完了"));
    assertTrue(texts(app.current().getWindow().getDecorView()).matches("(?s).*\\d{4} \\d{4} \\d{4} \\d{4} \\d\\b.*"));
  }

  @Test
  public void tooFewPointsLeaveTheReserveButtonWithoutAction() throws Exception {
    LorroviaApiServer.state().coupons().setPoints(PONTA_ID, 50);
    openDetail();
    // The point check of the detail leaves the reserve button without an action: no confirmation opens.
    app.doStep("tap:クーポン詳細予約ボタン");
    Dialog latest = ShadowDialog.getLatestDialog();
    assertTrue(latest == null || !latest.isShowing());
    assertFalse(LorroviaApiServer.state().coupons().isReserved(PONTA_ID, "T001"));
  }

  /** The used history of the trial tab's point area lists the coupons the member used. */
  @Test
  public void usedHistoryListsTheTrialCouponsTheMemberUsed() throws Exception {
    LorroviaApiServer.state().coupons().putUsedTrialCoupon(PONTA_ID, "T001", "9876543210987", "001", "本町店");
    LorroviaApiServer.state().coupons().putTrialCoupon("T002", "新発売ゼリー", "01", "", "20200101000000", "20991231235959",
        "20991231235959", "お試し", "注意", 100, 0, false);
    LorroviaApiServer.state().coupons().putCancelledTrialCoupon(PONTA_ID, "T002");
    LorroviaApiServer.state().coupons().putTrialCoupon("T003", "新発売ようかん", "01", "", "20200101000000", "20200102000000",
        "20991231235959", "お試し", "注意", 100, 0, false);
    LorroviaApiServer.state().coupons().putReservedTrialCoupon(PONTA_ID, "T003");
    openTrialTab(app);
    app.doStep("tap:btnUsedHistory");
    String used = texts(app.current().getWindow().getDecorView());
    // Each row: the coupon's name, its status tag with the date of the use, and the points it took.
    assertTrue(used, used.contains("新発売プリン") && used.contains("クーポン使用済みタグ状態使用済み")
        && used.matches("(?s).*\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}.*") && used.contains("100"));
    assertFalse(used, used.contains("9876543210987"));
    // A cancelled reservation is listed with the cancel tag.
    assertTrue(used, used.contains("新発売ゼリー") && used.contains("クーポン使用済みタグ状態キャンセル"));
    // A reservation whose reserve limit passed before its ticket was issued is listed as void.
    assertTrue(used, used.contains("新発売ようかん") && used.contains("クーポン使用済みタグ状態無効"));
  }
}
