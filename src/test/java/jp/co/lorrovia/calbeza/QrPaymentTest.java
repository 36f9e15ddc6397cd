package jp.co.lorrovia.calbeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import jp.bravovel.calbeza.R;
import jp.bravovel.calbeza.ui.paymentservice.PaymentServiceActivity;
import jp.bravovel.calbeza.ui.settlement.SettlementActivity;
import jp.bravovel.calbeza.util.helper.SchemePaymentInfoCacheHelper;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.stub.server.PayServerState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pay SDK's QR payment service and settlement result, past its start checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QrPaymentTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    // Each test is a new process: the SDK's payment link cache starts empty.
    SchemePaymentInfoCacheHelper.INSTANCE.clear();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void aMiniServicesPaymentLinkIsPaidAndTheSettlementShowsThePointsEarned() throws Exception {
    PayServerState pay = openMiniServicesPaymentLink();
    app.doStep("swipe:swipeButton");
    Activity result = app.current();
    assertEquals(SettlementActivity.class, result.getClass());
    assertEquals("ミニ店", ((TextView) result.findViewById(R.id.qrStoreName)).getText().toString());
    // One base point per 200 yen paid.
    assertEquals("5", ((TextView) result.findViewById(R.id.totalPointView)).getText().toString());
    assertEquals(4000, pay.balance("vtkt-1"));
  }

  @Test
  public void aPaymentBeyondTheBalanceIsRefusedWithTheSdksMessage() throws Exception {
    PayServerState pay = CodePaymentTest.agreedMember(300);
    pay.addStoreQr("https://qr.pay.example/s2", "M1", "S1", "試験店", 500L);
    app.toMainScreen();
    app.doStep("paysdk:vtkt-1");
    app.doStep("tap:tabScan");
    app.doStep("allow");
    app.doStep("scan:QR_CODE:https://qr.pay.example/s2");
    app.doStep("swipe:swipeButton");
    Activity result = app.current();
    assertEquals(SettlementActivity.class, result.getClass());
    assertEquals(result.getString(R.string.jp_bravovel_calbeza_qr_error_settlement_pay_err_result_code),
        ((TextView) result.findViewById(R.id.paymentErrorMsg)).getText().toString());
    assertEquals(300, pay.balance("vtkt-1"));
  }

  @Test
  public void backIsStillConsumedOnThePaymentServiceScreenAfterItIsRecreated() throws Exception {
    openMiniServicesPaymentLink();
    Activity shown = app.current();
    assertEquals(PaymentServiceActivity.class, shown.getClass());
    // The phone is turned: the screen is recreated from its saved state.
    ActivityController<PaymentServiceActivity> screen =
        Robolectric.buildActivity(PaymentServiceActivity.class, shown.getIntent()).setup().recreate();
    screen.get().getOnBackPressedDispatcher().onBackPressed();
    assertFalse(screen.get().isFinishing());
  }

  @Test
  public void backOnARecreatedSettlementStoresTheCallbackStatus() throws Exception {
    openMiniServicesPaymentLink();
    app.doStep("swipe:swipeButton");
    Activity shown = app.current();
    assertEquals(SettlementActivity.class, shown.getClass());
    // The code's read named the shop's callback address, which the settlement's back completes.
    SchemePaymentInfoCacheHelper.INSTANCE.setCallBack("https://shop.example/cb");
    // The phone is turned: the screen is recreated from its saved state.
    ActivityController<SettlementActivity> screen =
        Robolectric.buildActivity(SettlementActivity.class, shown.getIntent()).setup().recreate();
    screen.get().getOnBackPressedDispatcher().onBackPressed();
    assertTrue(screen.get().isFinishing());
    assertEquals("https://shop.example/cb?status=captured", SchemePaymentInfoCacheHelper.INSTANCE.getCallBack());
  }

  /** A member with 5,000 yen opens a mini service's payment link from an SDK web page: the payment service shows. */
  private PayServerState openMiniServicesPaymentLink() throws Exception {
    PayServerState pay = CodePaymentTest.agreedMember(5000);
    pay.addStoreQr("auwallet://calbeza?svc=mini1", "M2", "S2", "ミニ店", 1000L);
    app.toMainScreen();
    app.doStep("paysdk:vtkt-1");
    // An SDK web page hands the mini service's payment link on to the payment service.
    app.doStep("tap:informationIcon");
    app.doStep("page:auwallet://calbeza?svc=mini1");
    return pay;
  }
}
