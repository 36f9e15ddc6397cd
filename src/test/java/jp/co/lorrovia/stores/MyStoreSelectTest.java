package jp.co.lorrovia.stores;

import static jp.co.lorrovia.LaunchApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import app.product.ProductCategory;
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStore;
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList;
import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo;
import jp.co.lorrovia.presentation.scenes.mystore.MyStoreActivity;
import jp.co.lorrovia.presentation.scenes.mystore.MyStoreSelectContract;
import jp.co.lorrovia.presentation.scenes.mystore.MyStoreSelectParam;
import jp.co.lorrovia.presentation.scenes.mystore.select.MyStoreSelectUserAction;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * My store pick (A31), opened as the click-and-collect top opens it: MyStoreSelectContract with the
 * product group and the member's my store list; the pick comes back as the activity's result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyStoreSelectTest {

  private final LaunchApp app = new LaunchApp();
  private final MyStoreSelectContract contract = new MyStoreSelectContract();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /** The pick screen for a fried-food group, with an open and a closed my store. */
  private Activity openPick() throws Exception {
    app.toMainScreen();
    clickcollect.VelraLixOrder group = new com.google.gson.Gson().fromJson(
        "{\"GROUP_ID\":\"G1\",\"GROUP_NAME\":\"からあげ予約\",\"MAP_PATTERN_ID\":\"17\"}",
        velralix.response.GroupListResponse.VelraLixGroup.class);
    MyStoreList list = new MyStoreList(List.of(
        new MyStore("101", MyStore.StoreStatus.AVAILABLE, "西新宿一丁目店", List.of(ProductCategory.FF)),
        new MyStore("102", MyStore.StoreStatus.CLOSED, "新宿三丁目店", List.of())), true, 3);
    app.start(contract.createIntent(app.current(), new MyStoreSelectParam(group, list, MyStoreSelectParam.TYPE_NONE)));
    Activity pick = app.current();
    assertEquals(MyStoreActivity.class, pick.getClass());
    return pick;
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
    assertTrue(shown.toString(), shown.contains("西新宿一丁目店"));
    // A closed store makes the screen say that some stores cannot take this group.
    assertTrue(shown.toString(), shown.contains("マイ店舗選択お知らせ対象外についてご確認ください。 からあげ予約"));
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

  /** The search button asks for another store. */
  @Test
  public void searchButtonAsksForAnotherStore() throws Exception {
    Activity pick = openPick();
    app.doStep("tap:btnStoreSearch");
    assertEquals(MyStoreSelectUserAction.StoreSearchAction.INSTANCE, result(pick));
  }
}
