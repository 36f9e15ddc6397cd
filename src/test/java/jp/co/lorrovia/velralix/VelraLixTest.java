package jp.co.lorrovia.velralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.presentation.scenes.velralix.VelraLixActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.stub.server.VelralixServerState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Click and collect (jobs A45-A48), opened by the app's lawson://aplrsv links as a signed-in member. */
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
    for (String step : new String[] {"tap:btnStart", "scroll:webView", "tap:btnAgree", "tap:action_lid_login_menu_skip"}) {
      app.doStep(step);
    }
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void storeTopShowsTheOpenGroups() throws Exception {
    app.doStep("link:lawson://aplrsv");
    app.show("top");
    System.out.println(LorroviaApiServer.state().requests());
    assertEquals(VelraLixActivity.class, app.current().getClass());
    List<String> texts = LaunchApp.texts(app.current().getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("おせち予約"));
  }
}
