/*
 * Drives the instant-win game end to end through LaunchApp, against a local API server that is
 * started before each test and stopped after it. The test fixes the server's prize, boots and
 * signs in, then runs the deep link, the start tap and the double-chance tap as scripted steps. It
 * checks that the game activity is still in front, that the server recorded exactly that prize for
 * the member, and that the history fragment is attached.
 */
package jp.co.lorrovia.torsavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.presentation.scenes.torsavik.TorsaVikActivity;
import jp.co.lorrovia.presentation.scenes.torsavik.TorsaVikHistoryFragment;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The instant-win game, opened by the lawson://torsavik link as a signed-in member: the draw
 * (decided by the stand-in's draw box), the double chance, the status and the history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InstantWinTest {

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
  public void theLinkOpensTheGameWhoseDrawTheServerDecides() throws Exception {
    LorroviaApiServer.state().torsavik().putPrizes("GET_PONTA_50");
    app.boot();
    LaunchApp.signIn("member@example.com", "secret-pass", "1234567890123456");
    app.passStartScreens();
    for (String step : new String[] {"link:lawson://torsavik", "tap:lottieInstantWinStart", "wait", "wait", "tap:btnLottieLotteryDcAnimation", "wait"}) {
      app.doStep(step);
    }
    app.show("instant win history");
    assertEquals(TorsaVikActivity.class, app.current().getClass());
    // The member key is the 16-digit card number passed to signIn with four leading zeros:
    // "1234567890123456" becomes "00001234567890123456".
    assertEquals(List.of("GET_PONTA_50"), LorroviaApiServer.state().torsavik().drawn("00001234567890123456"));
    assertTrue(LaunchApp.fragments(app.current()).stream().anyMatch(f -> f instanceof TorsaVikHistoryFragment));
  }
}
