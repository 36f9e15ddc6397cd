/*
 * Runs the settings menu under Robolectric. Before each test, the API server is started, the app
 * is driven to the main screen and the settings icon is tapped, so every test begins on
 * SettingsActivity. The server is stopped after each test. Each test taps a row by its label and
 * checks one of three outcomes: the topmost fragment, the URL the web view loaded, or the intent
 * the app sent outside itself.
 */
package jp.co.lorrovia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.settings.OpenSourceLicenseFragment;
import jp.co.lorrovia.presentation.scenes.settings.SettingsActivity;
import jp.co.lorrovia.presentation.scenes.settings.SettingsFragment;
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings menu, opened from the main screen's settings icon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

  /**
   * JUnit makes a new instance for each test, so each test drives its own LaunchApp.
   */
  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    app.toMainScreen();
    app.doStep("tap:menu_item_setting");
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void licenceRowOpensTheLicencePageAndBackReturnsToTheMenu() throws Exception {
    assertEquals(SettingsActivity.class, app.current().getClass());
    // Rows are tapped by the label read from string resources, so the test follows any change of
    // wording.
    app.doStep("tap:" + app.current().getString(R.string.settings_label_app_open_source_license));
    assertTrue(shown() instanceof OpenSourceLicenseFragment);
    app.doStep("back");
    assertTrue(shown() instanceof SettingsFragment);
  }

  @Test
  public void faqRowOpensTheFaqPageInTheAppsWebView() throws Exception {
    app.doStep("tap:" + app.current().getString(R.string.settings_label_app_faq));
    assertTrue(shown() instanceof WebViewFragment);
    WebView web = app.current().findViewById(R.id.webView);
    // The shadow reports the URL last passed to the web view without any network access.
    assertEquals("https://www.convenience-store.example/app/app-info/faq/faq.html", shadowOf(web).getLastLoadedUrl());
  }

  @Test
  public void pushRowHandsOverToTheSystemsNotificationSettingsOfThisApp() throws Exception {
    Activity settings = app.current();
    app.doStep("tap:" + settings.getString(R.string.settings_label_notification_push));
    // The last entry of outside is the intent sent most recently. An empty list makes this index
    // -1 and throws.
    Intent sent = app.outside.get(app.outside.size() - 1);
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, sent.getAction());
    assertEquals(settings.getPackageName(), sent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
  }

  /**
   * Takes the last fragment of the current activity as the one on top. An activity with no
   * fragments throws here.
   */
  private Fragment shown() {
    List<Fragment> all = LaunchApp.fragments(app.current());
    return all.get(all.size() - 1);
  }
}
