/*
 * Boots the app, passes the first-time screens to MainActivity and checks what the home tab shows
 * from data seeded into ServerState beforehand: new items, shortcuts, banners, alerts and event
 * areas, plus its error and empty messages. Most checks flatten all the text under the decor view
 * with texts() and search it. Others reach into RecyclerView adapters or the fragment tree to find
 * a dialog by tag. Two tests write stored login state through the Dagger component's
 * LidLocalDataSource between boot and the first-time screens, so the home tab opens for a
 * signed-in member.
 */
package jp.co.lorrovia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.config2.IntervalPresets;
import app.di.provider.IntervalChecker;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import java.time.OffsetDateTime;
import java.util.List;
import jp.co.lorrovia.BaseApplication;
import jp.co.lorrovia.DaggerApplicationComponent;
import jp.co.lorrovia.domain.entity.PointCardType;
import lid2.LidLocalDataSource;
import org.robolectric.RuntimeEnvironment;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.MainActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.stub.server.ServerState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home tab as the program opens it: boot, the first-time steps, then the login
 * menu's skip lands on the main screen with the home tab, filled from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabTest {

  /**
   * Period bounds use a 14-digit year-month-day-hour-minute-second form. START lies before and END
   * long after the time the tests run, so anything seeded with both counts as current.
   */
  private static final String START = "20200101000000";
  private static final String END = "20991231235959";

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /**
   * Boot then the first-time screens; the assertion fixes that they end on MainActivity, where the
   * home tab is hosted.
   */
  private Activity openHome() throws Exception {
    app.boot();
    app.passStartScreens();
    Activity a = app.current();
    assertEquals(MainActivity.class, a.getClass());
    return a;
  }

  @Test
  public void guestSeesNewItemsShortcutsBannersAlertsAndEventAreasFromTheServer() throws Exception {
    ServerState s = LorroviaApiServer.state();
    s.addNewItem("でか焼鳥", 198, "2026/12/01", "https://img.store.example/item1.png", "https://www.store.example/item/1");
    s.addOtherFunction("1", "店舗検索", "https://img.store.example/f1.png", "https://www.store.example/store", START, END);
    s.addPickupBanner("1", "冬のフェア", "https://img.store.example/b1.png", "https://www.store.example/fair", START, END);
    s.addPickupBanner("2", "新生活", "https://img.store.example/b2.png", "https://www.store.example/new", START, END);
    s.addAlert("システムメンテナンスのお知らせ", "https://www.store.example/alert", "1", START, END);
    // With the first flag true the event-area block is shown; the test further down passes false,
    // and there the seeded area stays hidden.
    s.setEventOrderDisp(true, false);
    s.home().addEventArea("おせち予約", "20991220000000", null, "早割", List.of("https://img.store.example/o1.png"), START, END);

    // All seeding comes before the app opens, because the tab fetches its sections while it is
    // first shown.
    Activity a = openHome();
    String text = texts(a.getWindow().getDecorView());
    assertTrue(text, text.contains("でか焼鳥"));
    assertTrue(text, text.contains("店舗検索"));
    assertTrue(text, text.contains("システムメンテナンスのお知らせ"));
    assertTrue(text, text.contains("おせち予約"));
    // The banner strip repeats its list for endless scrolling; the adapter holds the server's two.
    RecyclerView banners = a.findViewById(R.id.recyclerViewFifth);
    assertEquals(2, ((ListAdapter<?, ?>) banners.getAdapter()).getCurrentList().size());
    // A shortcut opens its page in the app's web view.
    app.doStep("tap:店舗検索");
    assertEquals(jp.co.lorrovia.presentation.scenes.webview.WebViewActivity.class, app.current().getClass());
  }

  @Test
  public void anEventAreaRowReloadedWithAnotherAreaShowsThatAreasImages() throws Exception {
    ServerState s = LorroviaApiServer.state();
    s.setEventOrderDisp(true, false);
    s.home().addEventArea("おせち予約", "20991220000000", null, "", List.of("https://img.store.example/o1.png"), START, END);

    Activity a = openHome();
    // An hour on (the areas' fetch is due again), the server holds another area in its place; the
    // home tab reloads the areas when it shows again.
    s.home().clearEventAreas();
    s.home().addEventArea("ケーキ予約", "20991220000000", null, "",
        List.of("https://img.store.example/c1.png", "https://img.store.example/c2.png"), START, END);
    // Clearing the stored interval for the event-area preset makes that fetch due at once;
    // otherwise the tab would keep the first area until the interval ran out.
    new IntervalChecker(RuntimeEnvironment.getApplication()).clearInterval(IntervalPresets.Home.INSTANCE.getEVENT_AREA_INFORMATION());
    // Going to the notification screen and back is what makes the home tab show again, which
    // triggers the reload.
    app.doStep("tap:notificationBell");
    app.doStep("back");

    a = app.current();
    String text = texts(a.getWindow().getDecorView());
    assertTrue(text, text.contains("ケーキ予約"));
    // Takes the first row of the event-order list and the inner image list inside it.
    RecyclerView row = ((RecyclerView) a.findViewById(R.id.recyclerViewEventOrder)).getChildAt(0).findViewById(R.id.recyclerViewImageItem);
    // The new area has two images, so a count of 2 shows the row was rebound with new data rather
    // than keeping the one image from before.
    assertEquals(2, row.getAdapter().getItemCount());
  }

  @Test
  public void itemsOutsideTheirPeriodOrMissingFieldsStayHiddenAndEmergencyAlertsComeFirst() throws Exception {
    ServerState s = LorroviaApiServer.state();
    s.addNewItem("からあげ", 238, "2026/12/01", "https://img.store.example/a.png", "https://www.store.example/item/a");
    // A new item with a null link must be left out, even though its other fields are set.
    s.addNewItem("リンクなし商品", 150, "2026/12/01", "https://img.store.example/b.png", null);
    // This shortcut's end bound is already past, so it must not appear, while the one below with
    // END does.
    s.addOtherFunction("1", "終了した機能", "https://img.store.example/f.png", "https://www.store.example/f", START, "20210101000000");
    s.addOtherFunction("2", "クーポン一覧", "https://img.store.example/g.png", "https://www.store.example/g", START, END);
    // The third alert argument separates the kinds: here "0", and "1" for the two below, one of
    // which has already ended.
    s.addAlert("通常のお知らせ", "https://www.store.example/n", "0", START, END);
    s.addAlert("終了したお知らせ", "https://www.store.example/o", "1", START, "20210101000000");
    s.addAlert("緊急のお知らせ", "https://www.store.example/e", "1", START, END);
    s.setEventOrderDisp(false, false);
    s.home().addEventArea("表示しない予約", "20991220000000", null, "", List.of("https://img.store.example/o1.png"), START, END);

    String text = texts(openHome().getWindow().getDecorView());
    assertTrue(text, text.contains("からあげ"));
    assertFalse(text, text.contains("リンクなし商品"));
    assertTrue(text, text.contains("クーポン一覧"));
    assertFalse(text, text.contains("終了した機能"));
    assertFalse(text, text.contains("終了したお知らせ"));
    // Order is checked by position in the joined text: the live alert marked "1" must start before
    // the one marked "0".
    assertTrue(text, text.indexOf("緊急のお知らせ") >= 0 && text.indexOf("緊急のお知らせ") < text.indexOf("通常のお知らせ"));
    assertFalse(text, text.contains("表示しない予約"));
  }

  @Test
  public void aFailedShortcutListAndNoNewItemsShowTheirMessages() throws Exception {
    // The shortcut list's path answers 500, so that section shows its system-error message. With
    // no new items seeded, the new-item section shows its empty message.
    LorroviaApiServer.state().failPath("/app/functions/other_function.json", 500);

    Activity a = openHome();
    String text = texts(a.getWindow().getDecorView());
    assertTrue(text, text.contains(a.getString(R.string.other_feature_message_system_error)));
    assertTrue(text, text.contains(a.getString(R.string.home_new_product_no_entries)));
  }

  @Test
  public void aDPointMemberWithAPontaCardIsOfferedTheSwitchToPonta() throws Exception {
    LorroviaApiServer.state().addMember("member@store.example", "passw0rd", "7000000000001");
    app.boot();
    // The member logged in on this device before: credentials, member number, session and the
    // d POINT card chosen, kept where the app keeps them.
    LidLocalDataSource lid = ((DaggerApplicationComponent.ApplicationComponentImpl)
        ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent()).lidLocalDataSource();
    lid.saveCredentials("member@store.example", "passw0rd");
    // Only the member number, the session and the time are set; the other profile fields stay
    // null.
    lid.updateLidProfile("0000000001", null, null, null, null, null, "session-1", null, OffsetDateTime.now());
    // The card type is stored before the first-time screens run, so the home tab reads D_POINT
    // when it first shows.
    lid.setPointCardType(PointCardType.D_POINT);
    app.passStartScreens();

    // The card switch button logs in again; the server knows the member's Ponta card.
    app.doStep("tap:frameBottom");
    // The dialog belongs to the home fragment, the primary navigation fragment under
    // navHostFragment, so it is looked up in that fragment's child manager by tag.
    Fragment home = ((FragmentActivity) app.current()).getSupportFragmentManager()
        .findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("SwitchPointCardDialogFragment");
    assertTrue(dialog != null && dialog.getDialog().isShowing());
    // The Ponta card number the server gave on the new login is read back through getLastNameKana
    // on the stored state.
    assertEquals("7000000000001", lid.getLidStateValue().getLastNameKana());
  }

  @Test
  public void aMemberWithoutAPointCardTappingAReceiptStampIsOfferedTheCardRegistration() throws Exception {
    ServerState s = LorroviaApiServer.state();
    s.campaigns().putReceiptStamp("K001", "レシートスタンプ", START, END, END, END, 100, "100ポイント", 0,
        "https://www.store.example/stamp/detail", "https://www.store.example/stamp/mypage", 1);
    // Registered with a null card number, so the server links no point card to this member.
    s.addMember("member@store.example", "passw0rd", null);
    app.boot();
    // A member signed in on this phone, with no point card linked.
    LidLocalDataSource lid = ((DaggerApplicationComponent.ApplicationComponentImpl)
        ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent()).lidLocalDataSource();
    lid.saveCredentials("member@store.example", "passw0rd");
    lid.setPointCardType(PointCardType.PONTA);
    lid.updateLidProfile("0000000001", null, null, null, null, null, "session-1", null, OffsetDateTime.now());
    // The first-time steps are spelled out one by one, so the stamp tile can be tapped by its
    // title right after the login menu is skipped.
    for (String step : new String[] {"tap:btnStart", "scroll:webView", "tap:btnAgree", "tap:action_lid_login_menu_skip", "tap:レシートスタンプ"}) {
      app.doStep(step);
    }

    assertEquals(MainActivity.class, app.current().getClass());
    Fragment home = ((FragmentActivity) app.current()).getSupportFragmentManager()
        .findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("point_card_registration");
    assertTrue(dialog != null && dialog.getDialog().isShowing());
  }

  /**
   * Joins with newlines, so failure messages list one text per line and indexOf checks compare
   * positions in a single string.
   */
  private static String texts(View v) {
    return String.join("\n", LaunchApp.texts(v));
  }
}
