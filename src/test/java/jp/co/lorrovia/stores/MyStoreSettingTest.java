package jp.co.lorrovia.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.mystore.setting.MyStoreSettingActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static jp.co.lorrovia.LaunchApp.texts;

/**
 * My store settings, opened by a logged-in member from the settings menu's my store row,
 * against the my store API of the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyStoreSettingTest {

  private static final String MAIL = "hanako@example.jp";
  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    LorroviaApiServer.state().addMember(MAIL, "Passw0rd1", "1234567890123456");
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /** Logs in from the start's login button, takes the Ponta card, opens settings, then my store. */
  private void openMyStoreSetting() throws Exception {
    app.boot();
    app.doStep("tap:btnStart");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    app.doStep("tap:btnLogin");
    app.doStep("type:txtMailAddress=" + MAIL);
    app.doStep("type:txtPassword=Passw0rd1");
    app.doStep("type:txtCaptcha=" + LorroviaApiServer.state().lid().lastCaptchaText());
    app.doStep("tap:btnLogin");
    app.doStep("tap:itemPonta");
    app.doStep("tap:menu_item_setting");
    app.doStep("tap:" + app.current().getString(R.string.settings_label_my_store));
    assertEquals(MyStoreSettingActivity.class, app.current().getClass());
    assertTrue(shown().toString(), shown().contains(app.current().getString(R.string.my_store_setting_max, "3")));
  }

  private List<String> shown() {
    return texts(app.current().getWindow().getDecorView());
  }

  /** The map provider's page: the member picks a store, the page links to the app's pick address. */
  private void pickOnTheStorePage(String code, String name) throws Exception {
    app.doStep("tap:btnRegisterMyStore");
    assertTrue(app.fragments(app.current()).toString(), app.fragments(app.current()).toString().contains("ZenrinSearchStoreFragment"));
    app.doStep("page:https://www.shop.example/velralix?spcd=" + code + "&spnm=" + android.net.Uri.encode(name));
  }

  /** The opening path of the my store settings with the map provider's store page: register a picked store, then release it. */
  @Test
  public void memberRegistersAStorePickedOnTheStorePageAndReleasesIt() throws Exception {
    openMyStoreSetting();
    pickOnTheStorePage("101", "西新宿一丁目店");
    assertTrue(shown().contains("ロロビア 西新宿一丁目店"));
    assertEquals(List.of("101"), LorroviaApiServer.state().stores().myStoresOf(MAIL));
    // Release asks first; OK removes the store from the list and from the member's my stores.
    app.doStep("tap:btnUnregisterMyStore");
    app.doStep("tap:" + app.current().getString(R.string.dialog_btn_ok));
    assertEquals(List.of(), LorroviaApiServer.state().stores().myStoresOf(MAIL));
    assertFalse(shown().contains("ロロビア 西新宿一丁目店"));
  }

  /** The server refuses a store it does not know: its message is shown and nothing is added. */
  @Test
  public void aStoreTheServerRefusesShowsTheError() throws Exception {
    openMyStoreSetting();
    pickOnTheStorePage("999", "閉店した店");
    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(texts(d.getWindow().getDecorView()).contains("店舗が見つかりません。"));
    assertEquals(List.of(), LorroviaApiServer.state().stores().myStoresOf(MAIL));
  }
}
