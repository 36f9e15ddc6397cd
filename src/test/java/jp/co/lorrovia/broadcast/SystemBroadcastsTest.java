/*
 * Checks that system broadcasts delivered to the booted app change the app's private shared
 * preferences. An app-replaced broadcast turns on the rating prompt's auto_renew flag. An
 * install-referrer broadcast stores its decoded referrer in campaign_tracking.
 */
package jp.co.lorrovia.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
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
 * The manifest's receivers of system broadcasts: an app update flags the review
 * prompt, an install referrer is handed to the analytics campaign receiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SystemBroadcastsTest {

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
   * Opens the private preferences file with this name in the Robolectric application, the same
   * file the receivers write.
   */
  private static SharedPreferences prefs(String name) {
    return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  @Test
  public void appUpdateFlagsTheReviewPrompt() throws Exception {
    app.boot();
    // With the default of false, this shows that boot alone leaves the flag unset.
    assertFalse(prefs("rating_prompt").getBoolean("auto_renew", false));
    app.doStep("broadcast:android.intent.action.MY_PACKAGE_REPLACED");
    assertTrue(prefs("rating_prompt").getBoolean("auto_renew", false));
  }

  @Test
  public void installReferrerReachesTheCampaignReceiver() throws Exception {
    app.boot();
    // The text after "?" is the referrer extra, percent-encoded.
    app.doStep("broadcast:com.android.vending.INSTALL_REFERRER?referrer=utm_source%3Dstore%26utm_medium%3Dbanner");
    // The stored value is decoded: %3D becomes "=" and %26 becomes "&".
    assertEquals("utm_source=store&utm_medium=banner", prefs("campaign_tracking").getString("referrer", null));
  }
}
