package jp.co.lorrovia.velralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFragment;
import jp.co.lorrovia.presentation.scenes.velralix.reservationcomplete.VelraLixReservationCompleteFragment;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.stub.server.VelralixServerState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Click and collect's order: cart, confirmation, terms, payment standby, completion. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VelraLixOrderTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    VelralixServerState.addSample(LorroviaApiServer.state());
    app.boot();
    LaunchApp.signIn("cc@example.jp", "pass1234", "1234567890123456");
    app.passStartScreens();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void productInTheCartIsReservedAndPaidByPayPayAndLowersTheStock() throws Exception {
    VelralixServerState cc = LorroviaApiServer.state().velralix();
    openCartWithTheSampleProduct();
    for (String step : new String[] {
        // The cart: pick-up day and hour, PayPay, the recipient; then the confirmation.
        "tap:" + firstPickUpDay(), "wait", "tap:予約受取カート時間値 7", "tap:予約受取カート決済",
        "type:inputFamilyName=ロロ", "type:inputGivenName=タロウ", "type:inputPhoneNumber=0312345678", "wait",
        "tap:checkoutButton", "wait",
        // First order: the terms are read to the end and agreed; then the order goes on.
        "tap:btnSubmit", "wait", "scroll:webView", "tap:btnAgree", "wait", "tap:btnSubmit", "wait",
        "tap:予約受取カート確認開く決済アプリ", "wait"}) {
      app.doStep(step);
    }
    // The payer's page opens outside the app, the standby screen waits; the stock is already held.
    assertEquals("VelraLixPaymentStandbyActivity", app.current().getClass().getSimpleName());
    assertTrue(app.outside.stream().anyMatch(i -> String.valueOf(i.getData()).startsWith("https://pay.example/aplrsv")));
    assertEquals(4, cc.stockOf("P001"));
    long trade = cc.reservationIds().get(0);
    assertEquals("2", cc.statusOf(trade));
    app.doStep("link:lawson://aplrsv_pay/succeeded");
    assertTrue(LaunchApp.fragments(app.current()).stream()
        .anyMatch(f -> f instanceof VelraLixReservationCompleteFragment && f.isResumed()));
    // The reservation list holds it; its detail names the recipient given in the cart.
    app.doStep("link:lawson://aplrsv_history_list");
    app.doStep("tap:おせち予約");
    List<String> detail = LaunchApp.texts(app.current().getWindow().getDecorView());
    int name = detail.indexOf(app.current().getString(R.string.click_and_collect_cart_confirmation_name_label));
    int phone = detail.indexOf(app.current().getString(R.string.click_and_collect_cart_confirmation_phone_number_label));
    assertEquals(detail.toString(), "ロロ　タロウ", detail.get(name + 1));
    assertEquals(detail.toString(), "0312345678", detail.get(phone + 1));
  }

  @Test
  public void cartsPlusButtonRedrawsTheAmountLinesWhileTheCartStaysOpen() throws Exception {
    openCartWithTheSampleProduct();
    String amount = app.current().getString(R.string.click_and_collect_cart_price_amount, "43200");
    String credit = app.current().getString(R.string.click_and_collect_cart_price_credit, "43200");
    assertTrue(LaunchApp.texts(app.current().getWindow().getDecorView()).contains(
        app.current().getString(R.string.click_and_collect_cart_price_amount, "21600")));
    app.doStep("tap:imgQuantityPlus");
    app.doStep("wait");
    List<String> texts = LaunchApp.texts(app.current().getWindow().getDecorView());
    assertTrue(LaunchApp.fragments(app.current()).stream()
        .anyMatch(f -> f instanceof VelraLixCartFragment && f.isResumed()));
    assertTrue(texts.toString(), texts.contains("2") && texts.contains(amount) && texts.contains(credit));
  }

  /** The sample store's group, its product added from the detail's footer, then the cart opened. */
  private void openCartWithTheSampleProduct() throws Exception {
    for (String step : new String[] {"link:lawson://aplrsv", "tap:btnReserve",
        "page:https://www.shop.example/velralix?spcd=123456&spnm=Lorrovia%20Minato", "wait",
        "tap:和風おせち三段重", "tap:footerButton", "wait",
        "menu:menu_click_and_collect_products_cart_active", "wait"}) {
      app.doStep(step);
    }
  }

  /** The sample group's first pick-up day (31 days on), as the cart's day list shows it. */
  private static String firstPickUpDay() {
    java.time.LocalDate day = java.time.LocalDate.now().plusDays(31);
    return day.getMonthValue() + "/" + day.getDayOfMonth();
  }
}
