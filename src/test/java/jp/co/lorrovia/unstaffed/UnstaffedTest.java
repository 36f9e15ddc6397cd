/*
 * Checks the night-time unstaffed entry reached by deep link. Setup starts the local server, boots
 * and signs a member in, so every link step begins from the signed-in main screen. The first two
 * tests cover the tutorial: skipping it is remembered, while closing it is not. The other two read
 * the entry screen's binding through entryScreen and compare its title and limit line with what
 * the server issues, or with the issue error.
 */
package jp.co.lorrovia.unstaffed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import androidx.fragment.app.FragmentActivity;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.databinding.UnstaffedBinding;
import jp.co.lorrovia.presentation.scenes.MainActivity;
import jp.co.lorrovia.presentation.scenes.unstaffed.UnstaffedActivity;
import jp.co.lorrovia.presentation.scenes.unstaffed.UnstaffedFragment;
import jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.UnstaffedTutorialActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Night-time unstaffed store entry, opened by the lawson://nighttime_unstaffed link as a signed-in member. */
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
    // Back leaves the entry screen, and the second link goes straight to it because the earlier
    // skip was kept.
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

  /**
   * Reads the primary navigation fragment of the nav host's child manager. The casts throw if the
   * current activity or that fragment is of another type, so call this only while the entry screen
   * is in front.
   */
  private UnstaffedBinding entryScreen() {
    return ((UnstaffedFragment) ((FragmentActivity) app.current()).getSupportFragmentManager()
        .findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment()).getBinding();
  }

  @Test
  public void entryScreenShowsTheEntryQrCodeTheServerIssuesForTheMemberWithItsLimitAnHourLater() throws Exception {
    app.doStep("link:lawson://nighttime_unstaffed");
    // The limit is set when the code is issued, at some moment between these two clocks, so the
    // shown text must equal one hour after either one. For example, before at 21:59:59 and after
    // at 22:00:01 give 22:59 and 23:00, and either passes.
    OffsetDateTime before = OffsetDateTime.now();
    app.doStep("tap:btnSkip");
    OffsetDateTime after = OffsetDateTime.now();
    UnstaffedBinding screen = entryScreen();
    assertTrue(screen.statusIcon.getDrawable() instanceof BitmapDrawable);
    assertEquals(app.current().getString(R.string.unstaffed_qrcode_top), screen.titleText.getText().toString());
    // The formatter renders Tokyo time whatever the JVM's zone is, so the expected text does not
    // depend on the machine.
    DateTimeFormatter limit = DateTimeFormatter.ofPattern("'有効期限：'yyyy/MM/dd HH:mm'まで'").withZone(ZoneId.of("Asia/Tokyo"));
    String shown = screen.messageText.getText().toString();
    assertTrue(shown, shown.equals(limit.format(before.plusHours(1))) || shown.equals(limit.format(after.plusHours(1))));
  }

  @Test
  public void aMemberTheServerDoesNotKnowIsRefusedWithTheIssueError() throws Exception {
    // A new server that has not registered the member signed in on the phone.
    LorroviaApiServer.stop();
    LorroviaApiServer.start();
    app.doStep("link:lawson://nighttime_unstaffed");
    app.doStep("tap:btnSkip");
    assertEquals(app.current().getString(R.string.unstaffed_qrcode_issue_error), entryScreen().titleText.getText().toString());
  }
}
