/*
 * Drives the point-card SDK's CardActivity and CardDesignSelectActivity with members and designs
 * put on the stub server. A host helper sets the SDK up for a club number and opens the activity.
 * Assertions read the window texts, the latest dialog, the SDK's member state through
 * SdkContext.instance and the services the application started. The background test drives
 * CardActivity's lifecycle by hand and backdates its pause time.
 */
package jp.co.lorrovia.dpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;
import com.ixvano.android.dpointsdk.activity.CardDesignSelectActivity;
import com.ixvano.android.dpointsdk.service.PointInfoDownloadService;
import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import com.ixvano.android.dpointsdk.activity.CardActivity;
import dpoint.sdk.internal.core.manager.SdkContext;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The point-card SDK's card screen and design choice. Nothing in the app starts the SDK,
 * so the tests do the host's part: set the SDK up for a member, then open its CardActivity (or its
 * CardDesignSelectActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DPointCardTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  private Activity openCard(String clubNumber) throws Exception {
    return DPointSdkHost.open(app, clubNumber, CardActivity.class);
  }

  @Test
  public void theCardShowsTheMembersPointsAndExplainsItselfOnceWhenLeft() throws Exception {
    // The card shows the two point figures summed: 1200 + 300 gives the 1500 P asserted below, and
    // the club number split into groups of four.
    LorroviaApiServer.state().dpoint().putMember("1234567890123456", "Hanako", 1200, 300, 2);
    Activity card = openCard("1234567890123456");
    assertEquals(CardActivity.class, card.getClass());
    List<String> texts = LaunchApp.texts(card.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("1234 5678 9012 3456") && texts.contains("1500 P"));

    app.doStep("tap:card_button_close");
    // OK answers the explanation shown on closing; afterwards explainRequired is false, so a
    // second close would not explain again.
    app.doStep("tap:OK");
    assertTrue(card.isFinishing());
    assertTrue(!SdkContext.instance.getMemberInfo().isExplainRequired());
  }

  @Test
  public void theMemberPicksADesignOfferedForThisDeviceAndBackLeadsToTheCardWearingIt() throws Exception {
    LorroviaApiServer.state().dpoint().putMember("1234567890123456", "Hanako", 100, 0, 1);
    LorroviaApiServer.state().dpoint().putDesign("g1", "Seasons", "sakura", "Sakura");
    // The fifth argument ties momiji to model XX-01, which the test device is not, leaving sakura
    // as the one offered design.
    LorroviaApiServer.state().dpoint().putDesign("g1", "Seasons", "momiji", "Momiji", "XX-01");
    Activity host = DPointSdkHost.boot(app, "1234567890123456", 0);
    // The host has the points refreshed after a design change.
    SdkContext.instance.setServiceIntentProvider(c -> new Intent(c, PointInfoDownloadService.class));
    // EXTRA_BACK_TO_CARD set to true is what makes back open CardActivity later.
    app.start(new Intent(host, CardDesignSelectActivity.class).putExtra(CardDesignSelectActivity.EXTRA_BACK_TO_CARD, true));
    assertTrue(LaunchApp.texts(app.current().getWindow().getDecorView()).contains("標準デザイン"));

    app.doStep("tap:btn_card_design_change");
    app.doStep("wait");
    ListView offered = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    // The design limited to another device model is not offered.
    assertEquals(1, offered.getCount());
    offered.performItemClick(offered.getChildAt(0), 0, 0);
    app.doStep("wait");
    app.doStep("tap:OK");
    List<String> texts = LaunchApp.texts(app.current().getWindow().getDecorView());
    // The chosen design shows its name and an image named after its key with .png added.
    assertTrue(texts.toString(), texts.contains("Sakura") && texts.contains("sakura.png"));

    app.doStep("back");
    assertEquals(CardActivity.class, app.current().getClass());
    assertTrue(LaunchApp.texts(app.current().getWindow().getDecorView()).contains("Sakura"));
    assertEquals(PointInfoDownloadService.class.getName(),
        shadowOf(host.getApplication()).getNextStartedService().getComponent().getClassName());
  }

  @Test
  public void theCardClosesWhenItComesBackAfterLongerThanTheCloseIntervalInTheBackground() throws Exception {
    // The last argument sets the close interval in milliseconds: a card 30 000 ms in the
    // background stays open, one 90 000 ms away is finished.
    DPointSdkHost.boot(app, "1234567890123456", 60_000);
    ActivityController<CardActivity> card = Robolectric.buildActivity(CardActivity.class).setup();
    card.pause().stop();
    // The pause time is overwritten after stop, so the value recorded at pause is replaced by the
    // backdated one before restart reads it.
    card.get().lPauseTime = System.currentTimeMillis() - 30_000;
    card.restart().resume();
    assertTrue(!card.get().isFinishing());

    card.pause().stop();
    card.get().lPauseTime = System.currentTimeMillis() - 90_000;
    card.restart().resume();
    assertTrue(card.get().isFinishing());
  }

  @Test
  public void anUnknownMemberGetsTheCardsMessageInPlaceOfPoints() throws Exception {
    // This club number was never put on the server, so the card shows - P and the SDK's
    // point-error string instead of a balance.
    Activity card = openCard("9999000011112222");
    List<String> texts = LaunchApp.texts(card.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("- P")
        && texts.contains(card.getString(com.point.android.sdk.R.string.dpoint_sdk_point_error)));
  }
}
