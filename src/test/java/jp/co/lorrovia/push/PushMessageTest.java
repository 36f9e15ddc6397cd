/*
 * Brings the app to the main screen and feeds it push messages through LaunchApp's push steps,
 * reading what was posted from Robolectric's shadow NotificationManager. openMainScreen is the
 * shared launcher path, and posted returns the notifications. One test checks the posted text and
 * where a tap on it leads. The other checks the cases that post nothing.
 */
package jp.co.lorrovia.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Activity;
import java.util.List;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.MainActivity;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Push messages: a message delivered to the app's messaging service posts a
 * notification; tapping it opens the screen the message names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushMessageTest {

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
   * Returns every notification posted since the test began, not just new ones, so each size check
   * also covers every earlier push.
   */
  private static List<Notification> posted() {
    NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    return shadowOf(nm).getAllNotifications();
  }

  private void openMainScreen() throws Exception {
    app.boot();
    app.doStep("tap:btnStart");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    app.doStep("tap:action_lid_login_menu_skip");
  }

  @Test
  public void aMessagePostsANotificationWhoseTapOpensTheScreenItNames() throws Exception {
    openMainScreen();
    // Grants the notification permission before the push; the other test shows the same kind of
    // push posting nothing without it.
    app.doStep("allow");
    app.doStep("push:title=新着トピックス&body=冬の新作が入荷しました&url=lawson://topics");
    assertEquals(1, posted().size());
    Notification n = posted().get(0);
    assertEquals("冬の新作が入荷しました", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

    // The notification is picked by its title, the push's title parameter.
    app.doStep("notification:新着トピックス");
    Activity shown = app.current();
    assertEquals(MainActivity.class, shown.getClass());
    assertTrue(shown.findViewById(R.id.nav_topics).isSelected());
  }

  @Test
  public void withoutNotificationPermissionOrBodyNothingIsPostedAndMarketingCloudMessagesAreNotShownHere() throws Exception {
    openMainScreen();
    // Notifications not allowed yet.
    app.doStep("push:title=新着&body=本文&url=lawson://topics");
    assertTrue(posted().isEmpty());
    app.doStep("allow");
    // A message without a body.
    app.doStep("push:title=新着&url=lawson://topics");
    // The list is still empty after allow, so this empty result comes from the missing body alone.
    assertTrue(posted().isEmpty());
    // A Marketing Cloud message is its SDK's to show.
    app.doStep("push:title=新着&body=本文&source=marketingcloud");
    assertTrue(posted().isEmpty());
  }
}
