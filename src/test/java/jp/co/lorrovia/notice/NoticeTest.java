/*
 * Drives the running app through LaunchApp's step strings, from the launcher to the notice screen,
 * and checks which Marketing Cloud inbox messages its list shows and where a tap on one leads.
 * Each test starts the API server, then boots the app and initialises Marketing Cloud in startApp.
 * It then puts messages into the SDK inbox with inbox, opens the screen with openNotices and reads
 * the list's texts with rows. Message periods are set relative to the current clock, so the same
 * hour offsets decide which messages are in their period whenever the tests run.
 */
package jp.co.lorrovia.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.sfmcsdk.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.notice.NoticeActivity;
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.utils.MarketingCloudHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The notice inbox, opened from the main screen's notice icon: the member's Marketing
 * Cloud inbox messages in their period, each opening its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticeTest {

  /**
   * Milliseconds in one hour (60 × 60 × 1000), used to turn inbox's hour offsets into dates.
   */
  private static final long HOUR = 3_600_000L;

  /**
   * JUnit builds a new test instance for each test, so each test drives its own LaunchApp.
   */
  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /** A message in the member's Marketing Cloud inbox, from start to end hours from now. */
  private static void inbox(String id, String subject, String url, long startHours, long endHours) {
    // All three dates come from this one clock reading: for -48 and -24 the period runs from now −
    // 172,800,000 ms to now − 86,400,000 ms, so it is already over.
    long now = System.currentTimeMillis();
    InboxMessage m = new InboxMessage(id, subject, url, new Date(now), new Date(now + startHours * HOUR),
        new Date(now + endHours * HOUR), false);
    // The Java lambdas return Unit.INSTANCE because they implement Kotlin function types, whose
    // invoke must return a value even when nobody reads it.
    SFMCSdk.requestSdk(sdk -> {
      sdk.mp((Function1<PushModuleInterface, Unit>) push -> {
        push.getInboxMessageManager().addMessage(m);
        return Unit.INSTANCE;
      });
      return Unit.INSTANCE;
    });
  }

  /** Starts the app, with Marketing Cloud as the Application starts it on a device. */
  private void startApp() throws Exception {
    app.boot();
    // The Application leaves Marketing Cloud out under Robolectric.
    MarketingCloudHelper.INSTANCE.initMarketingCloud(RuntimeEnvironment.getApplication());
  }

  /** From the launcher to the notice screen, once its list has loaded. */
  private Activity openNotices() throws Exception {
    // Start, scroll the terms web view, agree and skip the member login, then tap the notification
    // bell.
    app.doStep("tap:btnStart");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    app.doStep("tap:action_lid_login_menu_skip");
    app.doStep("tap:notificationBell");
    Activity notices = app.current();
    assertEquals(NoticeActivity.class, notices.getClass());
    // The list loads once the content-card request (no Braze server here) has given up.
    for (int i = 0; i < 60 && rows(notices).contains(notices.getString(R.string.notice_not_found)); i++) {
      // At most 60 wait steps; if the not-found text still shows after them, the method returns
      // anyway and the caller's assertions on rows fail.
      app.doStep("wait");
    }
    return notices;
  }

  /**
   * Reads the texts under the notice list afresh on each call, so a later call sees rows loaded
   * since.
   */
  private static List<String> rows(Activity a) {
    return LaunchApp.texts(a.findViewById(R.id.recyclerView));
  }

  @Test
  public void theNoticeIconListsInboxMessagesAndATapOpensTheMessagesPage() throws Exception {
    startApp();
    inbox("m1", "秋のキャンペーンのお知らせ", "https://www.convenience.example/news/autumn.html", -1, 24);
    Activity notices = openNotices();
    assertTrue(rows(notices).toString(), rows(notices).contains("秋のキャンペーンのお知らせ"));

    app.doStep("tap:秋のキャンペーンのお知らせ");
    Activity page = app.current();
    assertEquals(WebViewActivity.class, page.getClass());
    // The page screen receives the message's url unchanged in its URL extra.
    assertEquals("https://www.convenience.example/news/autumn.html", page.getIntent().getStringExtra("URL"));
  }

  @Test
  public void messagesOutsideTheirPeriodAreLeftOutAndTheRestGoByPriority() throws Exception {
    startApp();
    // Of the four messages, only these two have a period that spans now; their URLs differ only in
    // the law_priority value, 3 here and 0 in the next.
    inbox("m1", "通常のお知らせ", "https://www.convenience.example/news/1.html?law_priority=3", -1, 24);
    inbox("m2", "重要なお知らせ", "https://www.convenience.example/news/2.html?law_priority=0", -1, 24);
    // m3 ended a day ago and m4 starts a day from now, so both fall outside their periods.
    inbox("m3", "終了したお知らせ", "https://www.convenience.example/news/3.html", -48, -24);
    inbox("m4", "これからのお知らせ", "https://www.convenience.example/news/4.html", 24, 48);
    Activity notices = openNotices();
    RecyclerView list = notices.findViewById(R.id.recyclerView);
    List<String> rows = rows(notices);
    // Checks the adapter's item count, 2 of the four messages, not just the texts on screen.
    assertEquals(rows.toString(), 2, list.getAdapter().getItemCount());
    // indexOf is -1 for a missing subject, so the first bound requires the law_priority=0 message
    // to be present before it must sit above the law_priority=3 one.
    assertTrue(rows.toString(), rows.indexOf("重要なお知らせ") >= 0 && rows.indexOf("重要なお知らせ") < rows.indexOf("通常のお知らせ"));
  }
}
