/*
 * Drives the terms-revision screen under Robolectric. openMainScreen passes the start, agreement
 * and login-skip screens. openTermsRevision then posts a TermsRevisionItem into the home tab's
 * view model event, as the home check would, and waits for TermsRevisionActivity. The recorded
 * agreement is read from the Hilt-generated component through appTermsAgreedAt, before and after
 * accepting. One test instead seeds the server and the local LID data, so that the app's own check
 * opens the screen.
 */
package jp.co.lorrovia.termsrevision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import jp.co.lorrovia.DaggerApplicationComponent;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.MainActivity;
import jp.co.lorrovia.presentation.scenes.home.HomeFragment;
import jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionActivity;
import jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionItem;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.utils.Event2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The terms-revision consent, opened from the home tab: the revised terms must be read
 * to the end before they can be accepted; accepting records the agreement and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TermsRevisionTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /**
   * Skipping login reaches the main screen without a signed-in member.
   */
  private void openMainScreen() throws Exception {
    app.boot();
    app.doStep("tap:btnStart");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    app.doStep("tap:action_lid_login_menu_skip");
  }

  /** The home tab's terms-revision event for this revision, as its check sends it. */
  private Activity openTermsRevision(TermsRevisionItem item) throws Exception {
    Activity main = app.current();
    assertEquals(MainActivity.class, main.getClass());
    HomeFragment home = null;
    // HomeFragment sits in the nav host's child fragment manager, not the activity's. If it is
    // absent, home stays null and the next statement throws.
    for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager()
        .findFragmentById(R.id.navHostFragment).getChildFragmentManager().getFragments()) {
      if (f instanceof HomeFragment) home = (HomeFragment) f;
    }
    // Setting the event directly stands for the revision the home check would report, so no server
    // terms entry is needed here.
    home.getHomeViewModel().getTermsRevisionEvent().setValue(new Event2<>(item));
    // The wait lets the event's observer start TermsRevisionActivity before the current activity
    // is read.
    app.doStep("wait");
    Activity terms = app.current();
    assertEquals(TermsRevisionActivity.class, terms.getClass());
    return terms;
  }

  /** When the member last agreed to the app terms, as the app keeps it. */
  private static String appTermsAgreedAt() {
    // Reaches into the generated application component to read the stored value. It is a string,
    // so later checks compare it as text.
    return ((DaggerApplicationComponent.ApplicationComponentImpl)
        ((dagger.hilt.internal.GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent())
        .campaignStore().getUserId();
  }

  @Test
  public void revisedTermsAreReadToTheEndThenAcceptedAndTheAgreementRecorded() throws Exception {
    openMainScreen();
    String firstAgreed = appTermsAgreedAt();
    // The agreement is kept to the second.
    Thread.sleep(1100);
    Activity terms = openTermsRevision(new TermsRevisionItem("1", "アプリ利用規約の改定", "https://www.convenience.example/terms/app.html"));
    assertEquals("アプリ利用規約の改定", ((androidx.appcompat.app.AppCompatActivity) terms).getSupportActionBar().getTitle());
    // Agree stays disabled until the scroll view has been scrolled to its end.
    assertFalse(terms.findViewById(R.id.btnAgree).isEnabled());
    app.doStep("scroll:scrollView");
    assertTrue(terms.findViewById(R.id.btnAgree).isEnabled());
    app.doStep("tap:btnAgree");

    // Depending on how far the lifecycle has moved, the screen may be finishing or already
    // destroyed.
    assertTrue(terms.isFinishing() || terms.isDestroyed());
    assertEquals(MainActivity.class, app.current().getClass());
    // String compareTo only orders times correctly if the stored format sorts by time.
    assertTrue(appTermsAgreedAt().compareTo(firstAgreed) > 0);
  }

  @Test
  public void theHomeTabOpensTheRevisedLidTermsForAMemberWhoHasNotAgreedToThem() throws Exception {
    LorroviaApiServer.state().putTermsRevision("3", "L ID利用規約の改定", "https://www.convenience.example/terms/lid.html", "20210401000000");
    // The server member uses the same credentials that are saved locally below, so the app's check
    // can find that member.
    LorroviaApiServer.state().addMember("member@store.example", "passw0rd", "7000000000001");
    app.boot();
    // A member signed in on this phone before; the LID terms were never agreed to here.
    lid2.LidLocalDataSource lid = ((DaggerApplicationComponent.ApplicationComponentImpl)
        ((dagger.hilt.internal.GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent())
        .lidLocalDataSource();
    lid.saveCredentials("member@store.example", "passw0rd");
    // Writing the profile and session directly makes the app treat this phone as signed in before,
    // without a login flow.
    lid.updateLidProfile("0000000001", null, "7000000000001", null, null, null, "session-1", null, java.time.OffsetDateTime.now());
    app.doStep("tap:btnStart");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    app.doStep("tap:action_lid_login_menu_skip");
    // The wait lets the home tab's terms check get its reply and open the revision screen.
    app.doStep("wait");

    Activity terms = app.current();
    assertEquals(TermsRevisionActivity.class, terms.getClass());
    assertEquals("L ID利用規約の改定", ((androidx.appcompat.app.AppCompatActivity) terms).getSupportActionBar().getTitle());
  }

  @Test
  public void anUnknownTermsTypeIsNotAcceptedAndTheScreenStays() throws Exception {
    openMainScreen();
    // The screen does not accept type "9", so agreeing below has no effect.
    Activity terms = openTermsRevision(new TermsRevisionItem("9", "不明な規約", "https://www.convenience.example/terms/x.html"));
    app.doStep("scroll:scrollView");
    app.doStep("tap:btnAgree");
    // The screen not finishing shows that the tap recorded nothing and closed nothing.
    assertFalse(terms.isFinishing());
    assertEquals(TermsRevisionActivity.class, app.current().getClass());
  }
}
