package jp.co.lorrovia.selfpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.selfpay.SelfPayActivity;
import jp.co.lorrovia.presentation.scenes.selfpay.scanstore.SelfPayScanStoreFragment;
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.SelfPayShoppingActivity;
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave.SelfPayLeaveQrCodeFragment;
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.SelfPayScanItemBarcodeFragment;
import jp.co.lorrovia.presentation.scenes.selfpay.storeqr.SelfPayScanStoreQrCodeFragment;
import jp.co.lorrovia.presentation.scenes.selfpay.tutorial.SelfPayTutorialActivity;
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Self-pay entry, store check-in and tutorial, opened by the lawson://selfpay link as a signed-in member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SelfPayTest {

  /**
   * JUnit builds a new instance for each test, so each test gets its own LaunchApp.
   */
  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    // The only self-pay store, so a scanned QR value of 123456 checks in and any other value, such
    // as 654321, is refused.
    LorroviaApiServer.state().selfPay().addStore("123456", "Lorrovia Minato", "Tokyo");
    app.boot();
    LaunchApp.signIn("sp@example.jp", "pass1234", "1234567890123456");
    app.passStartScreens();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void firstVisitShowsTheTutorialWhoseStartOpensSelfPayThereafterDirectly() throws Exception {
    app.doStep("link:lawson://selfpay");
    assertEquals(SelfPayTutorialActivity.class, app.current().getClass());
    app.doStep("tap:btnStart");
    assertEquals(SelfPayActivity.class, app.current().getClass());
    assertTrue(shown() instanceof SelfPayScanStoreFragment);
    // Back leaves self-pay; the second link then skips the tutorial that the first start
    // dismissed.
    app.doStep("back");
    app.doStep("link:lawson://selfpay");
    assertEquals(SelfPayActivity.class, app.current().getClass());
  }

  @Test
  public void scannedStoreQrChecksInAndOpensTheItemScanner() throws Exception {
    openStoreQr();
    app.doStep("scan:QR_CODE:123456");
    assertEquals(SelfPayShoppingActivity.class, app.current().getClass());
    assertTrue(shown() instanceof SelfPayScanItemBarcodeFragment);
    // The server recorded exactly one trade, at the scanned store.
    assertEquals(List.of("123456"), LorroviaApiServer.state().selfPay().tradeStores());
  }

  @Test
  public void firstHalfOfABookCodeAsksForItsSecondHalf() throws Exception {
    openStoreQr();
    app.doStep("scan:QR_CODE:123456");
    // An EAN-13 starting with 978 is a book code; scanning only this one asks for the book's
    // second barcode.
    app.doStep("scan:EAN_13:9784101010014");
    assertTrue(dialogTexts().contains(app.current().getString(R.string.selfpay_dialog_message_books_barccode1)));
  }

  @Test
  public void scannedItemPaidByCreditCardShowsTheExitQrCode() throws Exception {
    // A product with this barcode and a registered card let the credit-card payment go through.
    LorroviaApiServer.state().selfPay().addProduct("4901234567894", "Onigiri", 150, 139);
    LorroviaApiServer.state().selfPay().registerCard("0000000001", "1111");
    openStoreQr();
    app.doStep("scan:QR_CODE:123456");
    app.doStep("scan:EAN_13:4901234567894");
    app.doStep("tap:btnBuy");
    // The cart reached after btnBuy lists the scanned product's name.
    assertTrue(LaunchApp.texts(app.current().getWindow().getDecorView()).contains("Onigiri"));
    app.doStep("tap:" + app.current().getString(R.string.selfpay_cart_payment));
    app.doStep("tap:layoutCreditCardPay");
    app.doStep("tap:" + app.current().getString(R.string.selfpay_dialog_confirm_payment_btn_payment));
    app.doStep("wait");
    assertTrue(shown() instanceof SelfPayLeaveQrCodeFragment);
    // A drawable on imgQrCode shows that the QR image was set, not just the layout.
    assertTrue(((android.widget.ImageView) app.current().findViewById(R.id.imgQrCode)).getDrawable() != null);
    // tradeIds().get(0) is the first trade the server recorded, the only one in this test.
    assertTrue(LorroviaApiServer.state().selfPay().isPaid(LorroviaApiServer.state().selfPay().tradeIds().get(0)));
    // The completion screen's button opens the paid trade's receipt.
    app.doStep("tap:btnCheckOut");
    app.doStep("tap:btnOrderHistory");
    app.doStep("wait");
    assertTrue(shown() instanceof WebViewFragment);
    android.webkit.WebView page = app.current().findViewById(R.id.webView);
    // The receipt loads in the web view, with its request in the REQ_PARAM query value.
    assertTrue(org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl().contains("/selfpay_api/receipt/?REQ_PARAM="));
  }

  @Test
  public void orderHistoryOffersTheExitQrCodeOfTheTradeJustPaidOnceShoppingEnds() throws Exception {
    // A phone in Japan: the stand-in dates the trade in the zone the app reads it in.
    java.util.TimeZone zone = java.util.TimeZone.getDefault();
    // The default zone is saved, swapped and restored in finally, so later tests in the same JVM
    // keep their zone even if the payment steps fail.
    java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo"));
    try {
      payForAnItemAndFinishShopping();
    } finally {
      java.util.TimeZone.setDefault(zone);
    }
    // Runs after the zone is restored; only the trade itself was made under the Tokyo zone.
    app.doStep("menu:action_selfpay_order_history");
    // With no store checked in, the paid trade's row shows its exit QR code button.
    assertEquals(View.VISIBLE, qrButton(app.current().getWindow().getDecorView()).getVisibility());
  }

  /**
   * Follows the card payment of scannedItemPaidByCreditCardShowsTheExitQrCode, then ends shopping
   * from the menu and confirms with OK.
   */
  private void payForAnItemAndFinishShopping() throws Exception {
    LorroviaApiServer.state().selfPay().addProduct("4901234567894", "Onigiri", 150, 139);
    LorroviaApiServer.state().selfPay().registerCard("0000000001", "1111");
    openStoreQr();
    app.doStep("scan:QR_CODE:123456");
    app.doStep("scan:EAN_13:4901234567894");
    app.doStep("tap:btnBuy");
    app.doStep("tap:" + app.current().getString(R.string.selfpay_cart_payment));
    app.doStep("tap:layoutCreditCardPay");
    app.doStep("tap:" + app.current().getString(R.string.selfpay_dialog_confirm_payment_btn_payment));
    app.doStep("wait");
    app.doStep("tap:btnCheckOut");
    app.doStep("menu:action_selfpay_finish");
    app.doStep("tap:OK");
  }

  @Test
  public void linePayCompletesOnlyOnceThePayerApproved() throws Exception {
    LorroviaApiServer.state().selfPay().addProduct("4901234567894", "Onigiri", 150, 139);
    openStoreQr();
    app.doStep("scan:QR_CODE:123456");
    app.doStep("scan:EAN_13:4901234567894");
    app.doStep("tap:btnBuy");
    // An app with this package and activity is installed before the payment choice opens.
    app.doStep("install:jp.naver.line.android/jp.naver.line.android.activity.SplashActivity@230");
    app.doStep("tap:" + app.current().getString(R.string.selfpay_cart_payment));
    app.doStep("tap:layoutLinePay");
    // The transaction id is this prefix followed by the first trade id, as the return link carries
    // it.
    String transaction = "LINE_PAY-" + LorroviaApiServer.state().selfPay().tradeIds().get(0);
    // The LINE Pay page sends the payer back to the app with the transaction.
    String back = "link:https://pay.example.com/selfpay/linepay/result?transactionId=" + transaction;
    app.doStep(back);
    // Before approval, the return brings up a refusal dialog naming the transaction.
    assertTrue(dialogTexts().contains("payment not approved: " + transaction));
    LorroviaApiServer.state().selfPay().approve(transaction);
    // After approve, the same return link now completes the payment.
    app.doStep(back);
    app.doStep("wait");
    // Under the refusal still on screen, the exit QR code of the paid trade.
    assertTrue(LaunchApp.fragments(app.current()).stream().anyMatch(f -> f instanceof SelfPayLeaveQrCodeFragment));
  }

  @Test
  public void itemTheStoreDoesNotSellIsRefusedWithTheCodesMessage() throws Exception {
    openStoreQr();
    app.doStep("scan:QR_CODE:123456");
    app.doStep("scan:EAN_13:4900000000009");
    // Matches on substrings, because the dialog carries the result code and the message within its
    // text.
    assertTrue(dialogTexts().stream().anyMatch(t -> t.contains("resultCode=11") && t.contains("no such product")));
  }

  @Test
  public void orderHistoryListsPaidTradesAndOpensAReceipt() throws Exception {
    LorroviaApiServer.state().selfPay().addProduct("4901234567894", "Onigiri", 150, 139);
    // Two units of the product, paid by card at store 123456; the 300 total matches two times the
    // 150 given to addProduct.
    LorroviaApiServer.state().selfPay().recordPaidTrade("0000000001", "123456", "CREDIT_CARD", "4901234567894", 2);
    app.doStep("link:lawson://selfpay");
    app.doStep("tap:btnStart");
    // The same first two answers that openStoreQr gives.
    app.doStep("allow");
    app.doStep("tap:OK");
    app.doStep("menu:action_selfpay_order_history");
    String total = app.current().getString(R.string.self_pay_order_history_item_total_price, "300");
    assertTrue(LaunchApp.texts(app.current().getWindow().getDecorView()).contains(total));
    app.doStep("tap:" + total);
    assertTrue(shown() instanceof WebViewFragment);
    android.webkit.WebView page = app.current().findViewById(R.id.webView);
    assertTrue(org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl().contains("/selfpay_api/receipt/?REQ_PARAM="));
  }

  @Test
  public void orderHistoryThatFailsToLoadShowsTheCodesError() throws Exception {
    // Every request to the history path answers 500, which the app shows as its system error
    // dialog.
    LorroviaApiServer.state().failPath("/selfpay_api/history/", 500);
    app.doStep("link:lawson://selfpay");
    app.doStep("tap:btnStart");
    app.doStep("allow");
    app.doStep("tap:OK");
    app.doStep("menu:action_selfpay_order_history");
    assertTrue(dialogTexts().contains(app.current().getString(R.string.dialog_system_error_message)));
  }

  @Test
  public void storeQrOfNoSelfPayStoreIsRefusedWithTheCodesMessage() throws Exception {
    openStoreQr();
    app.doStep("scan:QR_CODE:654321");
    assertTrue(dialogTexts().contains(app.current().getString(R.string.selfpay_dialog_message_store_qrcode_not_applicable_store)));
    // A refused store opens no trade.
    assertTrue(LorroviaApiServer.state().selfPay().tradeStores().isEmpty());
  }

  @Test
  public void beaconSearchThatFindsNoStoreShowsTheCodesScanError() throws Exception {
    app.doStep("link:lawson://selfpay");
    app.doStep("tap:btnStart");
    app.doStep("allow");
    assertTrue(dialogTexts().contains(app.current().getString(R.string.selfpay_dialog_message_scan_store_error)));
  }

  private void openStoreQr() throws Exception {
    app.doStep("link:lawson://selfpay");
    app.doStep("tap:btnStart");
    // The beacon search's permission question comes first (one at a time, as Android asks).
    app.doStep("allow");
    app.doStep("tap:OK");
    // This second allow answers the question that opening the store QR scanner raises.
    app.doStep("tap:btnScanStoreQr");
    app.doStep("allow");
    assertTrue(shown() instanceof SelfPayScanStoreQrCodeFragment);
  }

  private List<String> dialogTexts() {
    List<String> out = new ArrayList<>();
    // getShownDialogs keeps every dialog shown so far, dismissed ones included, so only those
    // still showing are read.
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing()) out.addAll(LaunchApp.texts(d.getWindow().getDecorView()));
    }
    return out;
  }

  private View qrButton(View v) {
    // Depth-first, children in order: returns the first LDIButtonCircle it meets, or null when the
    // tree has none.
    if (v instanceof jp.co.evtevan.jetpack.ui.buttons.LDIButtonCircle) return v;
    // The loop condition checks instanceof ViewGroup, so a leaf view ends the search of its branch
    // at once.
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View found = qrButton(((ViewGroup) v).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }

  private androidx.fragment.app.Fragment shown() {
    List<androidx.fragment.app.Fragment> all = LaunchApp.fragments(app.current());
    // The last fragment in LaunchApp.fragments' list; with no fragments, get(-1) throws.
    return all.get(all.size() - 1);
  }
}
