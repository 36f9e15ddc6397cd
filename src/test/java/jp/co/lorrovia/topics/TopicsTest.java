/*
 * Drives the topics tab under Robolectric. Each test seeds topics, or a failure, into the server
 * state before openTopicsTab, so the tab's first load sees them. openTopicsTab passes the start
 * screens, skips login and taps the topics tab. Results are checked through tab titles, the
 * started WebViewActivity, the empty-row text and the progress bar. findText only matches text
 * that is actually on screen.
 */
package jp.co.lorrovia.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.tabs.TabLayout;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.ActivityBase;
import jp.co.lorrovia.presentation.scenes.topics.TopicsViewModel;
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.stub.server.ServerState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The topics tab: the server's topics by section, each opening its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TopicsTest {

  /**
   * PAST and FUTURE bracket the test's run time, in the same 14-digit form the topic periods use.
   */
  private static final String PAST = "20200101000000";
  private static final String FUTURE = "20991231235959";

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  private Activity openTopicsTab() throws Exception {
    app.boot();
    app.doStep("tap:btnStart");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    app.doStep("tap:action_lid_login_menu_skip");
    app.doStep("tap:nav_topics");
    return app.current();
  }

  @Test
  public void topicsShowBySectionAndATapOpensTheTopicsPage() throws Exception {
    ServerState s = LorroviaApiServer.state();
    // The two topics are in different sections, so the tab shows two section tabs.
    s.addTopic("1", "新商品", "1", "冬の新作スイーツ", "https://img.example/1.png", "https://www.convenience.example/topics/sweets.html", PAST, FUTURE);
    s.addTopic("2", "キャンペーン", "1", "ポイント2倍キャンペーン", "https://img.example/2.png", "https://www.convenience.example/topics/points.html", PAST, FUTURE);
    Activity main = openTopicsTab();

    TabLayout tabs = main.findViewById(R.id.tabLayout);
    assertEquals(2, tabs.getTabCount());
    // Tab order follows the sections as the server lists them.
    assertEquals("新商品", tabs.getTabAt(0).getText().toString());
    assertEquals("キャンペーン", tabs.getTabAt(1).getText().toString());

    app.doStep("tap:ポイント2倍キャンペーン");
    Activity page = app.current();
    assertEquals(WebViewActivity.class, page.getClass());
    // The page is started with the topic's link in the "URL" extra.
    assertEquals("https://www.convenience.example/topics/points.html", page.getIntent().getStringExtra("URL"));
  }

  @Test
  public void topicsOutsideTheirPeriodAreLeftOutAndNoneLeftShowsTheEmptyRow() throws Exception {
    ServerState s = LorroviaApiServer.state();
    // This period ended before the run, and the next topic's period starts after it, so neither is
    // shown.
    s.addTopic("1", "新商品", "1", "終了したトピック", "https://img.example/1.png", "https://www.convenience.example/topics/old.html", PAST, "20201231235959");
    s.addTopic("1", "新商品", "2", "これからのトピック", "https://img.example/2.png", "https://www.convenience.example/topics/new.html", FUTURE, FUTURE);
    Activity main = openTopicsTab();

    assertNull(findText(main.getWindow().getDecorView(), "終了したトピック"));
    assertNull(findText(main.getWindow().getDecorView(), "これからのトピック"));
    // With no topic left, only the empty row's text is visible.
    assertNotNull(findText(main.getWindow().getDecorView(), main.getString(R.string.topics_empty)));
    // No section left: the section tabs are hidden.
    assertEquals(View.GONE, ((View) main.findViewById(R.id.tabLayout).getParent()).getVisibility());
  }

  @Test
  public void aFailedTopicsReplyShowsTheEmptyRow() throws Exception {
    // A 500 reply to the topics file leaves the tab as if there were no topics.
    LorroviaApiServer.state().failPath("/app/topics/topics.json", 500);
    Activity main = openTopicsTab();
    assertNotNull(findText(main.getWindow().getDecorView(), main.getString(R.string.topics_empty)));
  }

  @Test
  public void theProgressShowsWhileTopicsLoad() throws Exception {
    // The cast to ActivityBase gives access to getProgressBar.
    ActivityBase main = (ActivityBase) openTopicsTab();
    TopicsViewModel vm = new ViewModelProvider(main).get(TopicsViewModel.class);
    // The flag the tab raises when its load starts (onResume) and drops when the load ends.
    vm.isResumed().setValue(true);
    assertEquals(View.VISIBLE, main.getProgressBar().getVisibility());
    vm.isResumed().setValue(false);
    assertEquals(View.GONE, main.getProgressBar().getVisibility());
  }

  private static TextView findText(View v, String text) {
    // isShown is true only when the view and all its ancestors are visible, so text in hidden
    // views does not match.
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        TextView t = findText(((ViewGroup) v).getChildAt(i), text);
        if (t != null) return t;
      }
    }
    // null means no visible match, which the assertNull checks rely on.
    return null;
  }
}
