package jp.co.lorrovia.dpoint;

import android.app.Activity;
import android.content.Intent;
import dpoint.sdk.internal.core.manager.SdkContext;
import jp.co.lorrovia.LaunchApp;

/**
 * The host's part of starting the point-card SDK, which nothing in the app starts: boot the app,
 * set the SDK up for a member against the point API stand-in, then open one of its screens.
 */
final class DPointSdkHost {
  static final String API_BASE_URL = "https://dpoint-sdk.invalid";

  private DPointSdkHost() {
  }

  /** Boots the app and sets the SDK up for the member; returns the host's screen. */
  static Activity boot(LaunchApp app, String clubNumber, long closeIntervalMillis) throws Exception {
    Activity host = app.boot();
    SdkContext.initialize(host, API_BASE_URL, clubNumber, closeIntervalMillis);
    return host;
  }

  /** Boots, sets the SDK up and opens its screen, waiting for its first load. */
  static Activity open(LaunchApp app, String clubNumber, Class<? extends Activity> screen) throws Exception {
    Activity host = boot(app, clubNumber, 0);
    app.start(new Intent(host, screen));
    app.doStep("wait");
    return app.current();
  }
}
