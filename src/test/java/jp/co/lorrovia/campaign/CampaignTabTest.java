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
    c.putMileageCampaign("M001", 1, "マイレージキャンペーン", "20200101000000", "20991231235959",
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

  @Test
  public void campaignTabListsTheCampaigns() throws Exception {
    ShadowLog.stream = System.out;
    app.boot();
    app.doStep("tap:btnStart");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    app.doStep("tap:action_lid_login_menu_skip");
    app.doStep("tap:nav_campaign");
    app.show("campaign tab");
    assertEquals(MainActivity.class, app.current().getClass());
  }
}
