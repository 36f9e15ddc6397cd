/*
 * Exercises click and collect from its deep links as a signed-in member. The local server holds
 * the sample store, groups and products before boot. Most tests drive the UI as scripted steps
 * through LaunchApp and read visible texts or resumed fragments. A few inflate binding layouts
 * directly, or take the token provider from the Dagger component. Server state such as stock,
 * reservation status and the request log is read back from VelralixServerState to confirm what the
 * app asked for.
 */
package jp.co.lorrovia.velralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import java.util.ArrayList;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.VelraLixActivity;
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailFragment;
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailImageActivity;
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailImageFragment;
import jp.co.lorrovia.presentation.scenes.velralix.stock.VelraLixStockFragment;
import jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreFragment;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.stub.server.VelralixServerState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Click and collect, opened by the app's lawson://aplrsv links as a signed-in member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VelraLixTest {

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
  public void storeTopShowsTheOpenGroups() throws Exception {
    app.doStep("link:lawson://aplrsv");
    assertEquals(VelraLixActivity.class, app.current().getClass());
    List<String> texts = LaunchApp.texts(app.current().getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("おせち予約"));
  }

  /** Without an event introduction (its request fails, which the app passes over) the open groups still show. */
  @Test
  public void storeTopShowsTheOpenGroupsWithoutAnEventIntroduction() throws Exception {
    LorroviaApiServer.state().failPath("/app/event_order/order_introduction.json", 500);
    app.doStep("link:lawson://aplrsv");
    List<String> texts = LaunchApp.texts(app.current().getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("おせち予約"));
  }

  /** The cart's bonus point row has its first binding pass before the cart sets its points: the row stays blank. */
  @Test
  public void cartBonusPointRowBindsBlankBeforeItsPointsAreSet() throws Exception {
    // The row is inflated with no parent and never given points, so executePendingBindings runs
    // its first pass on unset variables, and the text must come out empty.
    jp.co.lorrovia.databinding.CartSummaryBinding row = androidx.databinding.DataBindingUtil.inflate(
        app.current().getLayoutInflater(), R.layout.list_item_click_and_collect_cart_bonus_point, null, false);
    row.executePendingBindings();
    assertEquals("", row.textThird.getText().toString());
  }

  /** The reservation detail's header row takes its model through the generic setter under the view-model id. */
  @Test
  public void reservationDetailHeaderRowTakesItsModelByTheViewModelId() throws Exception {
    jp.co.lorrovia.databinding.ReservationDetailTextBinding row = androidx.databinding.DataBindingUtil.inflate(
        app.current().getLayoutInflater(), R.layout.list_item_click_and_collect_reservation_detail_header, null, false);
    // setVariable returns true only when the layout declares a variable under that id, so this
    // also proves the header layout accepts the view-model id.
    assertTrue(row.setVariable(jp.bravovel.calbeza.BR.viewModel,
        new jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailHeaderUiModel(
            R.style.BodyBasicCenter, new jp.co.lorrovia.presentation.view.TextUiModel("キャンセル済み"))));
    // Bindings apply lazily, and without this call the title would still be empty when read.
    row.executePendingBindings();
    assertEquals("キャンセル済み", row.titleText.getText().toString());
  }

  @Test
  public void storeTopShowsTheTaxRateNoteOnTheFirstVisitAndNotAgainOnceNeverShowAgainIsChecked() throws Exception {
    LorroviaApiServer.state().setTaxRateNote("<p>8% reduced rate</p>");
    app.doStep("link:lawson://aplrsv");
    android.app.Activity first = app.current();
    String title = first.getString(R.string.click_and_collect_tax_rate_dialog_header_title);
    assertTrue(dialogTexts().toString(), dialogTexts().contains(title));
    android.webkit.WebView note = ShadowDialog.getLatestDialog().findViewById(R.id.webView);
    // The note's HTML is loaded into the dialog's WebView as data, so the check reads
    // Robolectric's record of the last such load.
    assertTrue(org.robolectric.Shadows.shadowOf(note).getLastLoadDataWithBaseURL().data.contains("<p>8% reduced rate</p>"));
    app.doStep("tap:checkBoxNeverShowAgain");
    app.doStep("tap:OK");
    // Kept for later runs too: the click-and-collect store, read afresh, holds the choice.
    assertTrue(new jp.co.lorrovia.data.scenes.velralix.storage.SessionStore(app.current()).isEnded());
    // Two backs finish the store top, so the next link builds a new activity, which the identity
    // check relies on. The dialog then stays away because the stored choice is read again.
    app.doStep("back");
    app.doStep("back");
    app.doStep("link:lawson://aplrsv");
    app.doStep("wait");
    assertTrue(app.current() instanceof VelraLixActivity && app.current() != first);
    assertTrue(dialogTexts().toString(), !dialogTexts().contains(title));
  }

  @Test
  public void groupsReserveButtonAsksForTheStoreThenOpensTheGroupsProducts() throws Exception {
    app.doStep("link:lawson://aplrsv");
    app.doStep("tap:btnReserve");
    app.doStep("wait");
    // The store map's pick page lists the store with its link back to the app.
    ZenrinSearchStoreFragment pick = (ZenrinSearchStoreFragment) LaunchApp.fragments(app.current()).stream()
        .filter(f -> f instanceof ZenrinSearchStoreFragment).findFirst().get();
    // The pick page is HTML loaded as data, so its link back to the app appears with the ampersand
    // escaped as &amp;, unlike the URL fed in as a page step below.
    String page = org.robolectric.Shadows.shadowOf(pick.getBinding().webView).getLastLoadDataWithBaseURL().data;
    assertTrue(dialogTexts().toString(), dialogTexts().isEmpty());
    assertTrue(page, page.contains("https://www.shop.example/velralix?spcd=123456&amp;spnm=Lorrovia%20Minato"));
    // Feeding the store link back as a page load takes the app from the pick page to the group's
    // product list.
    app.doStep("page:https://www.shop.example/velralix?spcd=123456&spnm=Lorrovia%20Minato");
    app.doStep("wait");
    List<String> texts = LaunchApp.texts(app.current().getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("和風おせち三段重") && texts.contains("純米大吟醸 720ml")
        && texts.contains(app.current().getString(R.string.click_and_collect_products_price_unit, "21600")));
    // Exactly one reservable request is expected after the store is chosen.
    assertEquals(1, LorroviaApiServer.state().requests().stream().filter(r -> r.endsWith("/reserve_api/reservable/")).count());
    app.doStep("tap:和風おせち三段重");
    assertTrue(LaunchApp.fragments(app.current()).stream()
        .anyMatch(f -> f instanceof VelraLixProductDetailFragment && f.isResumed()));
    // In stock and on sale: the footer's add-to-cart button is enabled.
    VelraLixProductDetailFragment detail = (VelraLixProductDetailFragment) LaunchApp.fragments(app.current()).stream()
        .filter(f -> f instanceof VelraLixProductDetailFragment).findFirst().get();
    assertTrue(detail.getBinding().footerButton.isEnabled());
  }

  @Test
  public void productDetailsStockStatusOpensTheStockScreenWithTheStoresStock() throws Exception {
    openDetail();
    app.doStep("tap:stockImageView");
    app.doStep("wait");
    assertTrue(LaunchApp.fragments(app.current()).stream()
        .anyMatch(f -> f instanceof VelraLixStockFragment && f.isResumed()));
    // The stand-in's pick-up days of the group, each with the stock of its hours.
    String firstDay = java.time.LocalDate.now().plusDays(31).format(java.time.format.DateTimeFormatter.ofPattern("M/d(E)", java.util.Locale.JAPAN));
    List<String> texts = LaunchApp.texts(app.current().getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains(firstDay));
  }

  @Test
  public void productDetailsZoomButtonOpensTheImageScreenWhoseCloseButtonReturns() throws Exception {
    VelraLixProductDetailFragment detail = openDetail();
    // performClick on the binding's view runs the zoom listener directly, without the step
    // runner's lookup.
    detail.getBinding().pointImage.performClick();
    app.doStep("wait");
    assertEquals(VelraLixProductDetailImageActivity.class, app.current().getClass());
    assertTrue(LaunchApp.fragments(app.current()).stream().anyMatch(f -> f instanceof VelraLixProductDetailImageFragment));
    app.doStep("tap:containerBtnClose");
    assertEquals(VelraLixActivity.class, app.current().getClass());
  }

  /**
   * Shared path to the sample product's detail. It returns the first detail fragment attached, and
   * get throws NoSuchElementException if the taps never reached it.
   */
  private VelraLixProductDetailFragment openDetail() throws Exception {
    for (String step : new String[] {"link:lawson://aplrsv", "tap:btnReserve", "wait",
        "page:https://www.shop.example/velralix?spcd=123456&spnm=Lorrovia%20Minato", "wait", "tap:和風おせち三段重"}) {
      app.doStep(step);
    }
    return (VelraLixProductDetailFragment) LaunchApp.fragments(app.current()).stream()
        .filter(f -> f instanceof VelraLixProductDetailFragment).findFirst().get();
  }

  @Test
  public void reservationListShowsTheMembersReservationsWhoseDetailCancelsOne() throws Exception {
    VelralixServerState cc = LorroviaApiServer.state().velralix();
    // Reserving 2 of P001 takes its stock from 5 to 3, and the cancel below returns it to 5.
    long trade = cc.reserve("0000000001", "G100", "P001", 2, "123456", "Lorrovia Minato", "2099010110");
    assertEquals(3, cc.stockOf("P001"));
    app.doStep("link:lawson://aplrsv_history_list");
    List<String> list = LaunchApp.texts(app.current().getWindow().getDecorView());
    assertTrue(list.toString(), list.contains("おせち予約") && list.contains("Lorrovia Minato"));
    app.doStep("tap:おせち予約");
    assertTrue(LaunchApp.texts(app.current().getWindow().getDecorView()).contains("和風おせち三段重"));
    app.doStep("tap:btnCancelReservation");
    app.doStep("tap:はい");
    // A trade cancelled from the app has status "9", while the order test sees "2" for a trade
    // waiting for payment.
    assertEquals("9", cc.statusOf(trade));
    assertEquals(5, cc.stockOf("P001"));
    assertTrue(dialogTexts().contains(app.current().getString(R.string.click_and_collect_reservation_detail_cancel_completion)));
  }

  /** The access token asked for after the refresh token was fetched and kept is the access token, kept in its own place. */
  @Test
  public void accessTokenAskedAfterTheRefreshTokenIsNotTheRefreshToken() throws Exception {
    // Takes the provider from the Dagger component of the running application, so the tokens come
    // from what the app itself is built with.
    auth.token.TokenProvider tokens = ((jp.co.lorrovia.DaggerApplicationComponent.ApplicationComponentImpl)
        ((jp.co.lorrovia.BaseApplication) app.current().getApplication()).generatedComponent()).tokenProvider();
    // callSuspending runs a suspend function from Java by handing it the continuation c. The first
    // call passes true and the later calls pass false. The repeated false calls must return the
    // same values, so each token is kept apart from the other.
    String refresh = LaunchApp.<String>callSuspending(c -> tokens.fetchRefreshToken(true, c));
    String access = LaunchApp.<String>callSuspending(c -> tokens.fetchAccessToken(false, c));
    assertTrue(refresh + " " + access, !access.equals(refresh));
    assertEquals(access, LaunchApp.<String>callSuspending(c -> tokens.fetchAccessToken(false, c)));
    assertEquals(refresh, LaunchApp.<String>callSuspending(c -> tokens.fetchRefreshToken(false, c)));
  }

  /**
   * Collects texts only from dialogs Robolectric recorded as shown that are still showing, so
   * dismissed ones are left out, and the list is empty when none is up.
   */
  static List<String> dialogTexts() {
    List<String> out = new ArrayList<>();
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing()) out.addAll(LaunchApp.texts(d.getWindow().getDecorView()));
    }
    return out;
  }
}
