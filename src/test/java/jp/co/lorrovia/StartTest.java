package jp.co.lorrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import jp.co.lorrovia.presentation.scenes.firsttime.FirstTimeActivity;
import jp.co.lorrovia.presentation.scenes.lid.LoginActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start (jobs A01, A02, A05) as the program runs it: the manifest's Application, the launcher
 * activity, the splash's status check against the backend stand-in, the first-time screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void freshInstallGoesFromTheSplashThroughTheTutorialAndTermsToTheLoginMenu() throws Exception {
    Activity first = app.boot();
    assertEquals(FirstTimeActivity.class, first.getClass());
    assertNotNull(first.findViewById(jp.co.lorrovia.android.R.id.btnStart));

    app.doStep("tap:btnStart");
    View agree = app.current().findViewById(jp.co.lorrovia.android.R.id.btnAgree);
    // The terms must be read to the end before they can be accepted.
    assertTrue(!agree.isEnabled());
    app.doStep("scroll:webView");
    assertTrue(agree.isEnabled());

    app.doStep("tap:btnAgree");
    assertEquals(LoginActivity.class, app.current().getClass());
  }
}
