package jp.co.lorrovia.unstaffed;

import static org.junit.Assert.assertEquals;

import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.presentation.scenes.MainActivity;
import jp.co.lorrovia.presentation.scenes.unstaffed.UnstaffedActivity;
import jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.UnstaffedTutorialActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Night-time unstaffed store entry (job A44), opened by the lawson://nighttime_unstaffed link as a signed-in member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UnstaffedTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    app.boot();
    LaunchApp.signIn("un@example.jp", "pass1234", "1234567890123456");
    app.passStartScreens();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void firstVisitShowsTheTutorialWhoseSkipOpensTheEntryScreenThereafterDirectly() throws Exception {
    app.doStep("link:lawson://nighttime_unstaffed");
    assertEquals(UnstaffedTutorialActivity.class, app.current().getClass());
    app.doStep("tap:btnSkip");
    assertEquals(UnstaffedActivity.class, app.current().getClass());
    app.doStep("back");
    app.doStep("link:lawson://nighttime_unstaffed");
    assertEquals(UnstaffedActivity.class, app.current().getClass());
  }

  @Test
  public void closingTheTutorialLeavesItUnseenSoTheNextVisitShowsItAgain() throws Exception {
    app.doStep("link:lawson://nighttime_unstaffed");
    app.doStep("tap:btnClose");
    assertEquals(MainActivity.class, app.current().getClass());
    app.doStep("link:lawson://nighttime_unstaffed");
    assertEquals(UnstaffedTutorialActivity.class, app.current().getClass());
  }
}
