package jp.co.lorrovia.mybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.lorrovia.BaseApplication;
import jp.co.lorrovia.DaggerApplicationComponent;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.data.scenes.mybox.storage.MyBoxStorageImpl;
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon;
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupons;
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem;
import jp.co.lorrovia.presentation.scenes.mybox.MyBoxActivity;
import jp.co.lorrovia.presentation.scenes.mybox.barcode.BatchDisplayBarcodeFragment;
import jp.co.lorrovia.presentation.scenes.mybox.barcode.SelectUriLambda;
import jp.co.lorrovia.presentation.scenes.mybox.tutorial.MyBoxTutorialActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import static jp.co.lorrovia.LaunchApp.texts;

/**
 * My Box, opened by the main screen's My Box button after the start command's
 * steps. The coupons come from the backend stand-in; the member clipped one of them earlier (kept
 * on the device, as the coupon screens keep a clip).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyBoxTest {

  private final LaunchApp app = new LaunchApp();

  /** Who uses the phone: nobody signed in, unless a test says otherwise. */
  private Runnable member = () -> {};

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /** A coupon of the stand-in shown at the till by an ITF barcode (18 digits, 17 printed). */
  private static void serveCoupon(String barcode, String number) {
    LorroviaApiServer.state().coupons().addAppCoupon(false, "C1001", "おにぎり20円引き", "対象のおにぎりが20円引き",
        "お一人様1回限り", barcode, number, "1", "20", "1", "", "", "20200101000000", "20991231235959", List.of());
  }

  /** The start command's steps, the given coupons clipped, then the My Box button. */
  private Activity openMyBox(String... clipped) throws Exception {
    app.boot();
    member.run();
    app.passStartScreens();
    MyBoxStorageImpl storage = (MyBoxStorageImpl) ((DaggerApplicationComponent.ApplicationComponentImpl)
        ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent()).myBoxRepository2();
    for (String code : clipped) {
      MyBoxItem item = new MyBoxItem(MyBoxItem.CouponType.APP_COUPON, code, "", "", "20991231235959", null,
          null, null, null, null, null, new ArrayList<>(), false);
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> storage.addItem(item, c));
    }
    app.doStep("tap:myBoxButtonContainer");
    return app.current();
  }

  /** The first visit shows the tutorial; its button closes it for good. */
  private Activity passTutorial() throws Exception {
    assertEquals(MyBoxTutorialActivity.class, app.current().getClass());
    app.doStep("tap:マイボックスをはじめる");
    assertEquals(MyBoxActivity.class, app.current().getClass());
    return app.current();
  }

  /** Checks the first coupon of the list and shows the checked ones together. */
  private List<String> showCheckedTogether(Activity box) throws Exception {
    first(box.getWindow().getDecorView(), LDICheckBox.class).performClick();
    app.doStep("wait");
    app.doStep("tap:選択したクーポンをまとめて表示");
    return texts(app.current().getWindow().getDecorView());
  }

  private static <T extends View> T first(View v, Class<T> type) {
    if (type.isInstance(v) && v.isShown()) return type.cast(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T f = first(((ViewGroup) v).getChildAt(i), type);
        if (f != null) return f;
      }
    }
    return null;
  }

  @Test
  public void firstVisitShowsTheTutorialOnce() throws Exception {
    openMyBox();
    passTutorial();
    app.doStep("back");
    app.doStep("tap:myBoxButtonContainer");
    assertEquals(MyBoxActivity.class, app.current().getClass());
  }

  /** A member's event coupon row in My Box (its item set as the row's bindable item sets it) shows the coupon. */
  @Test
  public void anEventCouponRowShowsTheCoupon() throws Exception {
    openMyBox();
    Activity box = passTutorial();
    jp.co.lorrovia.databinding.MyBoxListItemBinding6 row = androidx.databinding.DataBindingUtil.inflate(
        box.getLayoutInflater(), jp.co.lorrovia.android.R.layout.list_item_my_box_event_coupon, null, false);
    row.setItem(new jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBelraRixUiModel(
        new jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRix("EV01", "", jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRix.EventType.REGISTER_POINT_CARD,
            "カード登録記念", "", "", null, null, ""), false));
    row.executePendingBindings();
    assertEquals("カード登録記念", row.subtitleText.getText().toString());
  }

  /** A trial coupon row has its first binding pass before My Box sets its item: the row stays blank. */
  @Test
  public void aTrialCouponRowBindsBlankBeforeItsItemIsSet() throws Exception {
    jp.co.lorrovia.databinding.MyBoxTrialCouponBinding row = androidx.databinding.DataBindingUtil.inflate(
        android.view.LayoutInflater.from(new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), jp.co.lorrovia.android.R.style.AppTheme)),
        jp.co.lorrovia.android.R.layout.list_item_my_box_trial_coupon, null, false);
    row.executePendingBindings();
    assertEquals("", row.titleText.getText().toString());
  }

  /** The help icon on a phone that has gone offline tells of the network error. */
  @Test
  public void helpIconOfflineShowsTheNetworkErrorMessage() throws Exception {
    openMyBox();
    Activity box = passTutorial();
    android.net.ConnectivityManager manager = box.getSystemService(android.net.ConnectivityManager.class);
    org.robolectric.Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(),
        org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
    app.doStep("menu:menu_item_my_box_support");
    List<String> shown = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
    assertTrue(shown.toString(), shown.contains(box.getString(jp.co.lorrovia.android.R.string.dialog_network_error_message)));
  }

  @Test
  public void myBoxListsTheClippedCoupons() throws Exception {
    serveCoupon("991234567890123456", "99123456789012345");
    openMyBox("C1001");
    List<String> shown = texts(passTutorial().getWindow().getDecorView());
    assertTrue(shown.toString(), shown.contains("おにぎり20円引き"));
    assertTrue(shown.toString(), shown.contains("クーポンを追加する"));
  }

  @Test
  public void checkedCouponsShowTogetherOnTheBarcodeScreen() throws Exception {
    serveCoupon("991234567890123456", "99123456789012345");
    List<String> shown = showCheckedTogether(openMyBoxPastTutorial());
    assertTrue(shown.toString(), shown.contains("おにぎり20円引き"));
    assertFalse(shown.toString(), shown.contains("マイボックスバーコードエラーシステムが発生しました。"));
    // The row's image is the coupon's barcode as zxing draws it: it reads back as the coupon code.
    assertEquals("991234567890123456", barcodeShown(app.current().getWindow().getDecorView()));
  }

  /** Reads the first barcode image on the screen as a till's scanner would (other images read as none). */
  private static String barcodeShown(View v) throws Exception {
    if (v instanceof android.widget.ImageView
        && ((android.widget.ImageView) v).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
      android.graphics.Bitmap b =
          ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) v).getDrawable()).getBitmap();
      int[] px = new int[b.getWidth() * b.getHeight()];
      b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
      try {
        return new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(
            new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), px))))
            .getText();
      } catch (com.google.zxing.NotFoundException notABarcode) {
        // another image (an icon) on the screen
        return null;
      }
    }
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      String text = barcodeShown(((ViewGroup) v).getChildAt(i));
      if (text != null) return text;
    }
    return null;
  }

  /** The campaign coupons' barcode is the last coupon's own barcode value and number. */
  @Test
  public void campaignCouponsBarcodeIsTheLastCouponsOwn() {
    CampaignCoupon.CampaignCouponId id = new CampaignCoupon.CampaignCouponId("CP1", "G1", "CC1");
    CampaignCoupon.Barcode barcode = new CampaignCoupon.Barcode(1, "991234567890123456", "99123456789012345", id, "T1",
        java.time.OffsetDateTime.now());
    CampaignCoupons coupons = new CampaignCoupons(List.of(new CampaignCoupon(1, id, "キャンペーンクーポン", null, null, null, barcode)), false);
    assertEquals("991234567890123456", coupons.getBarcodeValue());
    assertEquals("99123456789012345", coupons.getBarcodeNumber());
  }

  /** A coupon code that is no ITF code (not 18 digits) shows the code's error in its row. */
  @Test
  public void aMalformedCouponCodeShowsTheBarcodeError() throws Exception {
    serveCoupon("9912345678901", "9912345678901");
    List<String> shown = showCheckedTogether(openMyBoxPastTutorial());
    assertTrue(shown.toString(), shown.contains("マイボックスバーコードエラーシステムが発生しました。"));
  }

  /** The batch barcode screen's point notice link opens its page on a phone that is online. */
  @Test
  public void pointNoticeLinkOpensItsPageOnAPhone() throws Exception {
    serveCoupon("991234567890123456", "99123456789012345");
    showCheckedTogether(openMyBoxPastTutorial());
    BatchDisplayBarcodeFragment screen = (BatchDisplayBarcodeFragment) LaunchApp.fragments(app.current()).stream()
        .filter(f -> f instanceof BatchDisplayBarcodeFragment).findFirst().get();
    new SelectUriLambda(screen).invoke(android.net.Uri.parse("https://www.store.example/point/notice"));
    app.doStep("wait");
    assertTrue(app.outside.toString(), app.outside.stream()
        .anyMatch(i -> "https://www.store.example/point/notice".equals(i.getDataString())));
  }

  private Activity openMyBoxPastTutorial() throws Exception {
    openMyBox("C1001");
    return passTutorial();
  }

  /** After the tutorial the deletion notices show; the close button stores the confirmation. */
  @Test
  public void closingTheDeletionNoticeStoresItsConfirmation() throws Exception {
    serveCoupon("991234567890123456", "99123456789012345");
    openMyBoxPastTutorial();
    app.doStep("tap:OK");
    // The notice with the close button lies under the OK dialog just closed.
    app.doStep("tap:閉じる");
    MyBoxStorageImpl storage = (MyBoxStorageImpl) ((DaggerApplicationComponent.ApplicationComponentImpl)
        ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent()).myBoxRepository2();
    assertEquals(true, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> storage.hasItems(c)));
    assertEquals(MyBoxActivity.class, app.current().getClass());
    assertTrue(texts(app.current().getWindow().getDecorView()).contains("おにぎり20円引き"));
  }

  /**
   * The pay button with no pay app chosen offers the server's pay apps; the chosen one is shown on
   * the button, and the next tap (past the button's 4 s guard) hands off to that app's address.
   */
  @Test
  public void payButtonChoosesThePayAppAndThenOpensIt() throws Exception {
    serveCoupon("991234567890123456", "99123456789012345");
    LorroviaApiServer.state().putPayCampaign("2", 1, "Aペイ", "", "1", "2", "https://pay.example/dpay",
        "jp.example.dpay", "", "20200101000000", "20991231235959");
    showCheckedTogether(openMyBoxPastTutorial());
    assertFalse(texts(app.current().getWindow().getDecorView()).contains("Aペイ"));
    app.doStep("tap:layoutButton");
    app.doStep("tap:Aペイ");
    assertTrue(texts(app.current().getWindow().getDecorView()).contains("Aペイ"));
    // The button's guard reads the wall clock.
    Thread.sleep(4_100);
    app.doStep("tap:layoutButton");
    // The pay app is not installed here: its store page opens, outside the app.
    assertEquals("https://play.google.com/store/apps/details?id=jp.example.dpay",
        app.outside.get(app.outside.size() - 1).getDataString());
  }
  /**
   * A d POINT card member sees the card above the coupons; its first tap asks before leaving for
   * the d POINT app; "show and do not show again" hands off and later taps go straight there.
   */
  @Test
  public void dPointCardHandsOffToTheDPointAppAfterConfirmation() throws Exception {
    serveCoupon("991234567890123456", "99123456789012345");
    member = () -> {
      LaunchApp.signIn("d@example.jp", "pass1234", "1234567890123");
      ((DaggerApplicationComponent.ApplicationComponentImpl) ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent())
          .lidLocalDataSource().setPointCardType(jp.co.lorrovia.domain.entity.PointCardType.D_POINT);
    };
    showCheckedTogether(openMyBoxPastTutorial());
    String store = "https://dpoint.docomo.ne.jp/app/applink/toStore.html?launch=dpointcard&storeid=100010";
    app.doStep("tap:containerDPointCard");
    assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString(),
        texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
            .contains("マイボックスカードBポイントカードアプリ起動確認を行いますか？"));
    app.doStep("tap:マイボックスカードBポイントカードアプリ起動確認表示未表示再度");
    assertEquals(store, app.outside.get(app.outside.size() - 1).getDataString());
    int handedOff = app.outside.size();
    app.doStep("tap:containerDPointCard");
    assertEquals(handedOff + 1, app.outside.size());
    assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
  }
}
