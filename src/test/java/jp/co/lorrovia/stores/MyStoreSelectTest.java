package jp.co.lorrovia.stores;

import static jp.co.lorrovia.LaunchApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo;
import jp.co.lorrovia.presentation.scenes.mystore.MyStoreActivity;
import jp.co.lorrovia.presentation.scenes.mystore.MyStoreSelectContract;
import jp.co.lorrovia.presentation.scenes.mystore.select.MyStoreSelectUserAction;
import jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreFragment;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.stub.server.StoreServerState;
import jp.co.lorrovia.stub.server.VelralixServerState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * My store pick, opened by taps from the click-and-collect top's my store button: the top
 * loads the member's my store list for the product group and opens MyStoreSelectContract with
 * both; the pick comes back as the activity's result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyStoreSelectTest {

  private final LaunchApp app = new LaunchApp();
  private static final String MAIL = "cc@example.jp";
  private final MyStoreSelectContract contract = new MyStoreSelectContract();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /**
   * The pick screen by the route the app gives: the click-and-collect top (lawson://aplrsv), a
   * group's reserve button (which chooses the group and opens the store search), back, then the
   * top's my store button, which loads the member's my stores for the group and opens the pick.
   */
  private Activity openPick() throws Exception {
    VelralixServerState.addSample(LorroviaApiServer.state());
    StoreServerState stores = LorroviaApiServer.state().stores();
    stores.putStore("101", "西新宿一丁目店", StoreServerState.MAIN, "東京都新宿区西新宿1-1-1", "13104", 35.69, 139.70);
    stores.putStore("102", "新宿三丁目店", StoreServerState.MAIN, "東京都新宿区新宿3-1-1", "13104", 35.69, 139.71);
    stores.setClosed("102", true);
    stores.addMyStore(MAIL, "101");
    stores.addMyStore(MAIL, "102");
    tapMyStoreButton();
    Activity pick = app.current();
    assertEquals(MyStoreActivity.class, pick.getClass());
    return pick;
  }

  /** From the start to the top's my store button, with a group chosen by its reserve button. */
  private void tapMyStoreButton() throws Exception {
    app.boot();
    LaunchApp.signIn(MAIL, "pass1234", "1234567890123456");
    app.passStartScreens();
    app.doStep("link:lawson://aplrsv");
    app.doStep("tap:btnReserve");
    app.doStep("back");
    app.doStep("tap:btnMyStore");
    app.doStep("wait");
  }

  private MyStoreSelectUserAction result(Activity pick) {
    kotlin.Pair<MyStoreSelectUserAction, Boolean> r =
        contract.parseResult(shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    assertTrue(r.getSecond());
    return r.getFirst();
  }

  @Test
  public void memberPicksOneOfTheirMyStores() throws Exception {
    Activity pick = openPick();
    List<String> shown = texts(pick.getWindow().getDecorView());
    assertTrue(shown.toString(), shown.contains("ロロビア 西新宿一丁目店"));
    // A closed store makes the screen say that some stores cannot take this group.
    assertTrue(shown.toString(), shown.contains("マイ店舗選択お知らせ対象外についてご確認ください。 おせち予約"));
    // Only the open store offers the select button.
    assertEquals(shown.toString(), 1, java.util.Collections.frequency(shown, "この店舗を選ぶ"));
    app.doStep("tap:この店舗を選ぶ");
    assertTrue(pick.isFinishing());
    assertEquals("101", ((MyStoreSelectUserAction.StoreSelectAction) result(pick)).getMyStore().getShopCode());
  }

  /** The detail button opens the store's page on the map site, whose store button picks it. */
  @Test
  public void storePickedOnItsDetailPageIsReturned() throws Exception {
    Activity pick = openPick();
    app.doStep("tap:btnDetail");
    String url = app.current().getIntent().getStringExtra("URL");
    assertTrue(url, url.contains("/inf/101/?spno="));
    // The page's store button follows the return address the app gave it, with the store.
    String rtn = android.net.Uri.parse(url).getQueryParameter("rtn");
    Activity web = app.current();
    app.doStep("page:" + rtn + "?spcd=101&spnm=" + android.net.Uri.encode("西新宿一丁目店"));
    // The page hands the store back to the pick screen, as Android hands a result to its caller.
    assertTrue(web.isFinishing());
    shadowOf(pick).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
    app.doStep("wait");
    assertTrue(pick.isFinishing());
    StoreInfo store = ((MyStoreSelectUserAction.StoreSelectFromWebAction) result(pick)).getStoreInfo();
    assertEquals(new StoreInfo("101", "西新宿一丁目店"), store);
  }

  /** A member with no my stores: the my store button goes on to the store search for the group. */
  @Test
  public void withoutMyStoresTheButtonOpensTheStoreSearch() throws Exception {
    VelralixServerState.addSample(LorroviaApiServer.state());
    tapMyStoreButton();
    assertTrue(LaunchApp.fragments(app.current()).stream()
        .anyMatch(f -> f instanceof ZenrinSearchStoreFragment && f.isResumed()));
  }

  /** The search button asks for another store. */
  @Test
  public void searchButtonAsksForAnotherStore() throws Exception {
    Activity pick = openPick();
    app.doStep("tap:btnStoreSearch");
    assertEquals(MyStoreSelectUserAction.StoreSearchAction.INSTANCE, result(pick));
  }
}
