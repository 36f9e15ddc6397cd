package jp.co.lorrovia.campaign;

import static org.junit.Assert.assertEquals;

import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.presentation.scenes.MainActivity;
import jp.co.lorrovia.stub.server.CampaignServerState;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The campaign tab (job A13) and the campaign screens its cards open (A14, A26-A29), as the
 * program runs them: from the launcher through the main screen's bottom navigation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CampaignTabTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    CampaignServerState c = LorroviaApiServer.state().campaigns();
    c.putMileageCampaign("M001", 6, "マイレージキャンペーン", "20200101000000", "20991231235959",
        "20200101000000", "20991231235959", "https://www.store.example/mileage/top",
        "https://www.store.example/mileage/mypage", 1, "", "", "ためてもらえる", "詳しくはこちら");
    c.putMileageCampaign("R001", 0, "特別キャンペーン", "20200101000000", "20991231235959",
        "20200101000000", "20991231235959", "https://www.store.example/regular/top",
        "https://www.store.example/regular/mypage", 2, "", "", "", "");
    c.putReceiptStamp("K001", "レシートスタンプ", "20200101000000", "20991231235959", "20991231235959",
        "20991231235959", 100, "100ポイント", 0, "https://www.store.example/stamp/detail",
        "https://www.store.example/stamp/mypage", 3);
    c.putReceiptStamp("K002", "スマホで抽選", "20200101000000", "20991231235959", "20991231235959",
        "20991231235959", 0, "抽選", 1, "https://www.store.example/lottery/detail",
        "https://www.store.example/lottery/mypage", 4);
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /** A member who signed in on this phone earlier, with a Ponta card: the app's own store holds the session. */
  static void signIn(String mail, String password, String pontaId) {
    LorroviaApiServer.state().addMember(mail, password, pontaId);
    jp.co.lorrovia.DaggerApplicationComponent.ApplicationComponentImpl component =
        (jp.co.lorrovia.DaggerApplicationComponent.ApplicationComponentImpl)
            ((jp.co.lorrovia.BaseApplication) org.robolectric.RuntimeEnvironment.getApplication()).p();
    lid2.LidLocalDataSource lid = component.lidLocalDataSource();
    lid.clearSession();
    lid.saveCredentials(mail, password);
    lid.setPointCardType(jp.co.lorrovia.domain.entity.PointCardType.PONTA);
    lid.updateLidProfile("0000000001", null, pontaId, null, null, null, "SESSION-" + mail, null,
        java.time.OffsetDateTime.now());
  }

  @Test
  public void campaignTabListsTheCampaigns() throws Exception {
    ShadowLog.stream = System.out;
    app.boot();
    signIn("member@example.com", "secret-pass", "1234567890123456");
    app.doStep("tap:btnStart");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    app.doStep("tap:action_lid_login_menu_skip");
    app.doStep("tap:nav_campaign");
    app.show("campaign tab");
    assertEquals(MainActivity.class, app.current().getClass());
    app.doStep("tap:スマホで抽選");
    app.show("lottery");
    app.doStep("back");
    app.doStep("tap:レシートスタンプ");
    app.show("receipt stamp");
    app.doStep("back");
    app.doStep("tap:特別キャンペーン");
    app.show("regular");
    app.doStep("back");
    app.doStep("tap:マイレージキャンペーン");
    app.show("mileage");
  }
}
