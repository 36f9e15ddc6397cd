/*
 * Tests the coupon reminder scheduler both directly and through the running app, reading alarms
 * and notifications from Robolectric shadows. The direct tests build a RemindNotification with
 * remind and call shouldRemind against a fixed config. The first one then replays the alarm's
 * saved intent as a broadcast and idles the main looper so the receiver runs. The app test puts
 * coupon, member and remind settings on the API server, then pulls to refresh the coupon tab.
 */
package jp.co.lorrovia.remindnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import app.coupon.remind.RemindNotification;
import app.coupon.remind.RemindNotificationConfig;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.presentation.scenes.remindnotification.CouponRemindScheduler;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The coupon reminder: the scheduler sets an alarm whose broadcast, delivered to the
 * manifest's receiver as AlarmManager does, posts the reminder notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CouponRemindTest {

  /**
   * Robolectric's application, which the scheduler, the alarm and notification shadows and the
   * broadcast all share.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Its message text is what the posted notification's EXTRA_TEXT must equal.
   */
  private final RemindNotificationConfig config =
      new RemindNotificationConfig("1", "期限が近いクーポンがあります", 3, "1000", 30);

  private static RemindNotification remind(String pushId) {
    // With day two days ahead, the first date is five days ahead and the second two days ahead;
    // only pushId changes between tests.
    OffsetDateTime day = OffsetDateTime.now().plusDays(2);
    return new RemindNotification(day.plusDays(3), day, "1000", pushId, null, "exampleapp://mybox.example");
  }

  @Test
  public void alarmBroadcastPostsTheReminderNotification() {
    // The user allowed the app's notifications.
    shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
    // The alarm read below must come from this call.
    assertTrue(new CouponRemindScheduler(app).shouldRemind(remind("1217"), config));
    ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
    assertNotNull(alarm);

    // The PendingIntent's saved intent is the intent AlarmManager would deliver when the alarm
    // fires.
    Intent fired = shadowOf(alarm.operation).getSavedIntent();
    app.sendBroadcast(fired);
    // Delivery runs on the main looper, so idling it lets the receiver post before the check.
    shadowOf(Looper.getMainLooper()).idle();

    NotificationManager manager = app.getSystemService(NotificationManager.class);
    assertEquals(1, shadowOf(manager).getAllNotifications().size());
    Notification n = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("期限が近いクーポンがあります", n.extras.getString(Notification.EXTRA_TEXT));
  }

  /** From the running app: the coupon tab's refresh reads the remind settings and sets the alarm of a coupon near its end. */
  @Test
  public void couponTabRefreshSetsTheReminderOfACouponNearItsEnd() throws Exception {
    LorroviaApiServer.start();
    try {
      // Fourteen digits, year down to seconds, five days ahead: the date form the coupon arguments
      // take.
      String end = OffsetDateTime.now().plusDays(5).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
      LorroviaApiServer.state().coupons().addSpecialCoupon("S001", "01", "誕生日おにぎり", "0", "20200101000000", end,
          "特別", "注意", 1);
      // The first value is the same card number that signIn passes below.
      LorroviaApiServer.state().coupons().setMemberProfile("1234567890123456", "19900101", "1", false, true);
      // The same remind values as the config field.
      LorroviaApiServer.state().setCouponRemind(true, "期限が近いクーポンがあります", 3, "1000", 30);
      LaunchApp launch = new LaunchApp();
      launch.boot();
      LaunchApp.signIn("member@example.com", "secret-pass", "1234567890123456");
      launch.passStartScreens();
      launch.doStep("tap:nav_coupon");
      // Opening the tab alone sets no alarm; only the refresh does.
      assertNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
      launch.doStep("pull:swipeRefreshLayout");
      assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    } finally {
      // This test has no @After, so the server is stopped in finally and a failing assertion still
      // stops it.
      LorroviaApiServer.stop();
    }
  }

  @Test
  public void reminderWithoutANumericPushIdSetsNoAlarm() {
    // A pushId of abc makes shouldRemind answer false and leaves no alarm.
    assertFalse(new CouponRemindScheduler(app).shouldRemind(remind("abc"), config));
    assertNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
  }
}
