package jp.co.lorrovia.belvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stamp rally (A25): from the campaign tab, check in at a store, pick and get stamps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StampRallyTest {

  static final String PONTA_ID = "1234567890123456";
  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    LorroviaApiServer.state().campaigns().putStampRally("S001", "スタンプラリー", "", "", "20200101000000",
        "20991231235959", "20991231235959", "https://www.store.example/stamprally/top", 1, 5, 2, 3);
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void checkInAtAStoreAndGetAStamp() throws Exception {
    app.boot();
    LaunchApp.signIn("member@example.com", "secret-pass", PONTA_ID);
    for (String step : new String[] {"tap:btnStart", "scroll:webView", "tap:btnAgree", "tap:action_lid_login_menu_skip", "tap:nav_campaign"}) {
      app.doStep(step);
    }
    app.show("campaign");
    app.doStep("tap:スタンプラリー");
    app.show("stamp rally");
    System.out.println("REQS " + LorroviaApiServer.state().requests());
    assertEquals(BelveTixActivity.class, app.current().getClass());
    app.doStep("tap:スタンプラリー詳細獲得スタンプ");
    app.show("get stamp 1");
    app.doStep("tap:button1");
    app.show("get stamp 2");
    app.doStep("allow");
    app.show("get stamp 3");
    app.doStep("allow");
    app.show("get stamp 4");
  }
}
