/*
 * Drives store search and detailed store search under Robolectric, each test against server state
 * it seeds itself. Keyword tests open the screen through the storeSearch link, type and enter a
 * keyword, and read the result rows as text. Detailed search is checked through the conditions the
 * detailed screen returns as its result. Map search skips the UI: it calls the view model's
 * fetchItems through LaunchApp.callSuspending and compares store ids in order. The store detail
 * test goes from a keyword search to the pin, the sheet and the dialer.
 */
package jp.co.lorrovia.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import app.location.ShopInfo;
import java.util.ArrayList;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.storesearch.StoreDetailBottomSheetDialogFragment;
import jp.co.lorrovia.presentation.scenes.storesearch.StoreSearchActivity;
import jp.co.lorrovia.presentation.scenes.storesearch.StoreSearchViewModel;
import jp.co.lorrovia.presentation.scenes.storesearch.detail.DetailedStoreSearchActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.stub.server.StoreServerState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import store.search.MapState;
import store.search.StoreSearchConditions;
import store.search.StoreSearchConditionsImpl;
import store.search.StoreService;
import store.search.StoreType;

/**
 * Store search and detailed store search, opened by the lawson://storeSearch link on
 * the main screen, against the store stand-in's stores and address table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreSearchTest {

  /**
   * Each test instance gets its own driver, because JUnit builds a fresh object per test.
   */
  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    // The server is started before each test, so state set inside a test, such as failPath or
    // putStore, is applied to a running server.
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /**
   * Asserting the activity class here makes a test fail at the link step if the link opened
   * something else.
   */
  private Activity openStoreSearch() throws Exception {
    app.toMainScreen();
    app.doStep("link:lawson://storeSearch");
    assertEquals(StoreSearchActivity.class, app.current().getClass());
    return app.current();
  }

  /**
   * Only the recycler view is scanned, so the toolbar and the keyword box never appear among the
   * returned rows.
   */
  private List<String> search(String keyword) throws Exception {
    openStoreSearch();
    app.doStep("type:txtSearchKeyword=" + keyword);
    app.doStep("enter:txtSearchKeyword");
    List<String> texts = new ArrayList<>();
    texts(app.current().findViewById(R.id.recyclerView), texts);
    return texts;
  }

  @Test
  public void keywordSearchListsTheStoresWhoseNameOrAddressHoldsIt() throws Exception {
    // assertEquals on lists checks both the set of stores and their order.
    List<String> rows = search("新宿");
    assertEquals(List.of("ロロビア 西新宿一丁目店", "ナチュラルロロビア 新宿御苑前店"), rows);
  }

  @Test
  public void keywordWithoutStoresShowsTheEmptyText() throws Exception {
    // An empty result leaves no rows, and the screen shows txtNoResult instead.
    assertTrue(search("札幌").isEmpty());
    assertEquals(View.VISIBLE, app.current().findViewById(R.id.txtNoResult).getVisibility());
  }

  @Test
  public void failedKeywordSearchShowsTheErrorDialog() throws Exception {
    // Every request to this path now answers 500, so the search below reaches the error branch.
    LorroviaApiServer.state().failPath("/cgi/lw_searchkyoten.cgi", 500);
    search("新宿");
    // This is the last dialog shown. It is null if none appeared, hence the null check before
    // isShowing.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
    // The server's failure is the app's system error.
    List<String> texts = new ArrayList<>();
    texts(dialog.getWindow().getDecorView(), texts);
    assertTrue(texts.toString(), texts.contains(app.current().getString(R.string.dialog_system_error_message)));
  }

  @Test
  public void detailedSearchTakesItsAreaFromThePrefectureAndCityLists() throws Exception {
    openStoreSearch();
    // Area, prefecture and city are chosen by tapping their visible texts, in the order the lists
    // appear.
    app.doStep("tap:action_detailed_store_search");
    Activity detailed = app.current();
    assertEquals(DetailedStoreSearchActivity.class, detailed.getClass());
    app.doStep("tap:詳細店舗検索選択エリア");
    app.doStep("tap:東京都");
    List<String> cities = new ArrayList<>();
    texts(detailed.findViewById(R.id.recyclerView), cities);
    assertEquals(List.of("新宿区", "渋谷区"), cities);
    app.doStep("tap:新宿区");
    app.doStep("tap:btnStartSearch");

    assertEquals(Activity.RESULT_OK, shadowOf(detailed).getResultCode());
    StoreSearchConditions conditions =
        (StoreSearchConditions) shadowOf(detailed).getResultIntent().getSerializableExtra("a");
    assertEquals("東京都,新宿区", conditions.getAreaName());
    // The latitude is taken from the chosen city and held as a string, not as a number.
    assertEquals("35.693825", conditions.getLat());
    assertTrue(conditions.isDetailSearch());
  }

  @Test
  public void mapSearchKeepsTheBoxTheChosenStoreTypesAndServicesAndWidensAnEmptyBox() throws Exception {
    Activity a = openStoreSearch();
    // ViewModelProvider on the activity gives the instance scoped to that activity, so fetchItems
    // runs on the model the screen itself uses.
    StoreSearchViewModel vm = new ViewModelProvider((androidx.fragment.app.FragmentActivity) a).get(StoreSearchViewModel.class);
    MapState shinjuku = new MapState(35.689, 139.700, 35.692, 139.710, 35.686, 139.690, 16);

    // Every store type, no service: the three Shinjuku-area stores nearest first, not the Osaka one.
    assertEquals(List.of("101", "103", "102"), ids(fetch(vm, shinjuku, null)));

    // Only the natural-food and 100-yen stores.
    StoreSearchConditions types = new StoreSearchConditionsImpl(null, null, null,
        new StoreType(false, true, true), null, "", true);
    // Clearing the first store-type flag leaves out store 101; 103 and 102 remain in the same
    // relative order as before.
    assertEquals(List.of("103", "102"), ids(fetch(vm, shinjuku, types)));

    // Only stores with an ATM (col_10 of store 101).
    StoreService atm = new StoreService(true, false, false, false, false, false, false, false, false, false,
        false, false, false, false, false, false, false, false, false, false);
    // Only the first of the twenty service flags is set. A null store type keeps every type, as in
    // the first fetch.
    StoreSearchConditions withAtm = new StoreSearchConditionsImpl(null, null, null, null, atm, "", true);
    assertEquals(List.of("101"), ids(fetch(vm, shinjuku, withAtm)));

    // No store type at all skips the search.
    StoreSearchConditions none = new StoreSearchConditionsImpl(null, null, null,
        new StoreType(false, false, false), null, "", true);
    // With every type flag false, the result is an empty list, not an error.
    assertTrue(fetch(vm, shinjuku, none).isEmpty());

    // An empty box is widened by 0.05 degrees a side up to five times.
    StoreServerState stores = LorroviaApiServer.state().stores();
    // Removing the earlier stores leaves 301 as the only possible match.
    stores.clearStores();
    // 0.2 degrees north of the box: found by the fourth widening (4 x 0.05), not by the first three.
    stores.putStore("301", "北の店", StoreServerState.MAIN, "北", "13104", 35.889, 139.700);
    MapState box = new MapState(35.689, 139.700, 35.690, 139.701, 35.688, 139.699, 16);
    // Widening by 0.05 a side grows the reach to 0.05, 0.10, 0.15 and then 0.20. Only the fourth
    // step covers a store 0.2 degrees away.
    assertEquals(List.of("301"), ids(fetch(vm, box, null)));
    // 0.5 degrees away is beyond the widest box (0.25).
    stores.clearStores();
    stores.putStore("302", "遠い店", StoreServerState.MAIN, "遠", "13104", 36.189, 139.700);
    // This box matches the previous one except for its last value, 15 instead of 16. Five steps
    // reach 0.25, short of store 302 at 0.5, so the result is empty.
    MapState moved = new MapState(35.689, 139.700, 35.690, 139.701, 35.688, 139.699, 15);
    assertTrue(fetch(vm, moved, null).isEmpty());
  }

  /** A keyword search's store centres the map on it; a tap on its pin opens its detail sheet. */
  @Test
  public void storePinOpensTheDetailSheetWhoseNumberOpensTheDialer() throws Exception {
    StoreServerState stores = LorroviaApiServer.state().stores();
    // The phone number and service column are set before the search, so the detail sheet built
    // from the reply shows them.
    stores.setTel("101", "03-1234-5678");
    stores.setService("101", "col_53", true);
    search("新宿");
    // The first tap picks the list row, which centres the map on the store. The second tap hits
    // its pin by store name.
    app.doStep("tap:ロロビア 西新宿一丁目店");
    app.doStep("tap:西新宿一丁目店");
    Activity a = app.current();
    StoreDetailBottomSheetDialogFragment sheet = null;
    // The loop keeps the last matching fragment. sheet stays null if no sheet was added.
    for (androidx.fragment.app.Fragment f : LaunchApp.fragments(a)) {
      if (f instanceof StoreDetailBottomSheetDialogFragment) sheet = (StoreDetailBottomSheetDialogFragment) f;
    }
    assertNotNull(sheet);

    // Expected texts are built from the same format resources the sheet uses, so only the inserted
    // values are really checked.
    assertEquals(a.getString(R.string.store_detail_bottom_sheet_label_address, "東京都新宿区西新宿1-1-1"), sheet.binding.address.getText().toString());
    assertEquals(a.getString(R.string.store_detail_bottom_sheet_label_opening_hours,
        a.getString(R.string.store_detail_bottom_sheet_txt_opening_hours, "7:00", "23:00")), sheet.binding.openingHours.getText().toString());
    // ATM, parking and alcohol, in the sheet's order.
    assertEquals(3, sheet.binding.serviceList.getAdapter().getItemCount());
    // The click goes straight to the sheet's binding rather than through a doStep.
    sheet.binding.detailButton.performClick();
    // getNextStartedActivity returns the next started intent and removes it from the queue.
    android.content.Intent dial = shadowOf(a).getNextStartedActivity();
    assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:03-1234-5678", dial.getDataString());
  }

  /** The view model's repository search, run off the main thread while the main looper turns. */
  private static List<ShopInfo> fetch(StoreSearchViewModel vm, MapState state, StoreSearchConditions conditions)
      throws Exception {
    // callSuspending supplies the continuation c and returns what the suspend call resumes with.
    return LaunchApp.callSuspending(c -> vm.getModel().fetchItems(state, conditions, c));
  }

  /**
   * Store ids keep the shop order, so callers can assert the ranking.
   */
  private static List<String> ids(List<ShopInfo> shops) {
    List<String> ids = new ArrayList<>();
    for (ShopInfo s : shops) ids.add(s.getStoreId());
    return ids;
  }

  /**
   * Collects non-empty TextViews depth-first, in layout order. Only views without an id, or with
   * android.R.id.message, are collected; the message id lets a dialog's body text in.
   */
  private static void texts(View v, List<String> out) {
    if (v instanceof TextView && (v.getId() == View.NO_ID || v.getId() == android.R.id.message)
        && ((TextView) v).getText().length() > 0) {
      out.add(((TextView) v).getText().toString());
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
  }
}
