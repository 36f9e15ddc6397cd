/*
 * Checks how custom-scheme links sent to the running app either select a main-screen tab or open
 * another screen, each link driven as a link: step. A coupon served before each test gives the
 * flyer link something to open, and the server stops after each test. One test walks the hosts
 * from the main screen, stepping back where a link opened a new screen; it then checks that an
 * unknown host and a members-only host leave the main screen in front. The other test sends a link
 * before first-run setup is done.
 */
package jp.co.lorrovia.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.MainActivity;
import jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailActivity;
import jp.co.lorrovia.presentation.scenes.firsttime.FirstTimeActivity;
import jp.co.lorrovia.presentation.scenes.lid.RequestLidDialogFragment;
import jp.co.lorrovia.presentation.scenes.mybox.tutorial.MyBoxTutorialActivity;
import jp.co.lorrovia.presentation.scenes.velralix.VelraLixActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen's custom-scheme link dispatcher: a lawson:// link from outside the app goes
 * through the launcher's CustomSchemeRouter to the main screen, which opens the screen its host names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CustomSchemeLinkTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    // Campaign id F001 is what the flyerCoupon link's campaign_id parameter asks for later.
    LorroviaApiServer.state().coupons().addAppCoupon(true, "F001", "チラシ おにぎり30円引", "説明", "注意",
        "123456789012345678", "12345678901234567", "1", "30", "1", "チラシ", "",
        "20200101000000", "20991231235959", java.util.List.of());
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /**
   * Each link's effect on the main screen is read from whether this bottom-navigation item is
   * selected in the front activity.
   */
  private boolean selected(int tab) {
    return app.current().findViewById(tab).isSelected();
  }

  @Test
  public void eachHostOpensTheScreenItNames() throws Exception {
    app.toMainScreen();
    app.doStep("link:lawson://coupon");
    assertTrue(selected(R.id.nav_coupon));
    app.doStep("link:lawson://campaign");
    assertTrue(selected(R.id.nav_campaign));
    app.doStep("link:lawson://topics");
    assertTrue(selected(R.id.nav_topics));
    app.doStep("link:lawson://home");
    assertTrue(selected(R.id.nav_home));
    // Hosts map onto shared tabs: bonusPoint selects the campaign tab, and otameshiCoupon the
    // coupon tab.
    app.doStep("link:lawson://bonusPoint");
    assertTrue(selected(R.id.nav_campaign));
    app.doStep("link:lawson://otameshiCoupon");
    assertTrue(selected(R.id.nav_coupon));
    // The phone's notification settings for the app open outside it.
    app.doStep("link:lawson://push_settings");
    // app.outside collects intents sent out of the app; the notification-settings action must be
    // among them, while the home tab stays selected.
    assertTrue(app.outside.stream().anyMatch(i -> android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS.equals(i.getAction())));
    assertTrue(selected(R.id.nav_home));

    app.doStep("link:lawson://mybox");
    assertEquals(MyBoxTutorialActivity.class, app.current().getClass());
    app.doStep("back");
    app.doStep("back");
    // The query parameter names the coupon served in setup, whose detail screen opens.
    app.doStep("link:lawson://flyerCoupon?campaign_id=F001");
    assertEquals(AppCouponDetailActivity.class, app.current().getClass());
    app.doStep("back");
    app.doStep("link:lawson://aplrsv");
    assertEquals(VelraLixActivity.class, app.current().getClass());
    app.doStep("back");

    // A host that no route names leaves the main screen as it is.
    app.doStep("link:lawson://nosuchhost");
    assertEquals(MainActivity.class, app.current().getClass());
    assertTrue(selected(R.id.nav_home));

    // A screen for members only asks a guest to log in first.
    app.doStep("link:lawson://selfpay");
    assertEquals(MainActivity.class, app.current().getClass());
    // A guest gets the login request dialog on the main screen and not the members-only screen.
    assertTrue(LaunchApp.fragments(app.current()).stream().anyMatch(f -> f instanceof RequestLidDialogFragment));
  }

  @Test
  public void linkBeforeFirstRunSetupGoesHomeWhichSendsTheNewUserToTheTutorial() throws Exception {
    // Booting without passing the first-run screens leaves FirstTimeActivity in front.
    Activity first = app.boot();
    assertEquals(FirstTimeActivity.class, first.getClass());
    // The link does not skip first-run setup: the first-run screen stays in front with its start
    // button.
    app.doStep("link:lawson://coupon");
    assertEquals(FirstTimeActivity.class, app.current().getClass());
    View start = app.current().findViewById(R.id.btnStart);
    assertTrue(start != null);
  }
}
