package jp.co.lorrovia.belvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.location.LocationManager;
import java.util.ArrayList;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixActivity;
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.stub.server.StoreServerState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The stamp rally, opened from the campaign tab by a signed-in member: the store search finds
 * the store by its beacon, the member checks in there (with the store's QR code where the rally
 * asks for it) and the backend gives the stamp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StampRallyTest {

  static final String BEACON = "1A3502C5-16E1-4C08-A7DF-809877FDA1D0";
  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    // A rally taken by beacon or GPS (rule 3), 5 stamps a sheet.
    LorroviaApiServer.state().campaigns().putStampRally("S001", "スタンプラリー", "", "", "20200101000000",
        "20991231235959", "20991231235959", "https://www.store.example/stamprally/top", 1, 5, 2, 3);
    LorroviaApiServer.state().stores().putStore("S0001", "銀座店", StoreServerState.MAIN, "東京都中央区銀座1-1", "13102", 35.67, 139.77);
    // Column 62 holds 0 for a store taking part in stamp rallies.
    LorroviaApiServer.state().stores().setService("S0001", "col_62", false);
    LorroviaApiServer.state().belvetix().putBeacon(BEACON, "1", "2", "銀座店");
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /** From the launcher to the rally's page, with the store's beacon in range. */
  private void openRally() throws Exception {
    app.boot();
    LaunchApp.signIn("member@example.com", "secret-pass", "1234567890123456");
    app.passStartScreens();
    for (String step : new String[] {"tap:nav_campaign", "tap:スタンプラリー", "beacon:" + BEACON + ":1:2"}) {
      app.doStep(step);
    }
    assertEquals(BelveTixActivity.class, app.current().getClass());
    shadowOf(app.current().getSystemService(LocationManager.class)).setLocationEnabled(true);
  }

  /** The get-stamp button the first time: the app's notice, then location and Bluetooth questions. */
  private void firstGetStamp() throws Exception {
    for (String step : new String[] {"tap:" + app.current().getString(R.string.stamp_rally_detail_btn_get_stamp), "tap:OK", "allow", "allow"}) {
      app.doStep(step);
    }
  }

  @Test
  public void checkInAtTheStoreFoundByItsBeaconGivesAStamp() throws Exception {
    openRally();
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    firstGetStamp();
    app.show("store found");
    app.doStep("tap:btnGetStamp");
    app.show("stamp given");
    assertEquals(List.of("S0001"), LorroviaApiServer.state().belvetix().stampedStores("S001"));
    // The acquired stamp is shown, then the member's rally page opens.
    assertEquals(WebViewActivity.class, app.current().getClass());
    String page = app.current().getIntent().getStringExtra("URL");
    assertTrue(page, page.startsWith("https://mypage.example/login/?campaignId=S001&"));
  }

  @Test
  public void bluetoothOffAndAStoreAlreadyStampedShowTheCodesMessages() throws Exception {
    LorroviaApiServer.state().belvetix().putStamp("0000000001", "S001", "S0001");
    openRally();
    firstGetStamp();
    assertTrue(dialogTexts().contains(app.current().getString(R.string.stamp_rally_bluetooth_disabled_error_message)));
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    app.doStep("tap:button2");
    app.doStep("tap:" + app.current().getString(R.string.stamp_rally_detail_btn_get_stamp));
    app.doStep("tap:btnGetStamp");
    assertTrue(dialogTexts().contains(app.current().getString(R.string.stamp_rally_already_acquired_message)));
    assertEquals(List.of("S0001"), LorroviaApiServer.state().belvetix().stampedStores("S001"));
  }

  @Test
  public void aRallyTakenByQrChecksInWithTheStoresCodeOnly() throws Exception {
    // Rule 1: the store's check-in QR code is read after the store is found.
    LorroviaApiServer.state().campaigns().putStampRally("S001", "スタンプラリー", "", "", "20200101000000",
        "20991231235959", "20991231235959", "https://www.store.example/stamprally/top", 1, 5, 2, 1);
    LorroviaApiServer.state().belvetix().putStoreQrCode("S0001", "QRGINZA0001");
    openRally();
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    firstGetStamp();
    // A code of another form is refused by the scanner; another store's code by the backend.
    for (String step : new String[] {"tap:btnGetStamp", "allow", "scan:QR_CODE:QR-GINZA"}) {
      app.doStep(step);
    }
    assertTrue(dialogTexts().contains(app.current().getString(R.string.stamp_rally_qr_code_error_message)));
    app.doStep("scan:QR_CODE:QRKYOTO0002");
    // The backend's refusal is shown as it sends it.
    assertTrue(dialogTexts().contains("QR code does not belong to store S0001"));
    assertEquals(List.of(), LorroviaApiServer.state().belvetix().stampedStores("S001"));
    app.doStep("tap:btnGetStamp");
    app.doStep("scan:QR_CODE:QRGINZA0001");
    assertEquals(List.of("S0001"), LorroviaApiServer.state().belvetix().stampedStores("S001"));
    assertEquals(WebViewActivity.class, app.current().getClass());
  }

  private List<String> dialogTexts() {
    List<String> out = new ArrayList<>();
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing()) out.addAll(LaunchApp.texts(d.getWindow().getDecorView()));
    }
    return out;
  }
}
