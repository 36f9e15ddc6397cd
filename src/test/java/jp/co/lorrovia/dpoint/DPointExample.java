package jp.co.lorrovia.dpoint;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.ixvano.android.dpointsdk.activity.CardActivity;
import com.ixvano.android.dpointsdk.activity.CardDesignSelectActivity;
import com.ixvano.android.dpointsdk.activity.CardSettingActivity;
import com.ixvano.android.dpointsdk.service.PointInfoDownloadService;
import dpoint.sdk.internal.core.manager.SdkContext;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.stub.server.DPointServerState;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The point-card SDK's example, run like the start command (README): the host's part and no more.
 * It boots the app, sets the SDK up against the stand-in's sample member (SdkContext.initialize),
 * opens the SDK's card screen and then takes the steps of -Dlaunch.steps: the start command's, and
 * `open:design` / `open:setting`, which open the design choice and the card settings as a host
 * does. It runs the services the SDK starts and prints each screen and the requests the stand-in got.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DPointExample {

  public static void main(String[] args) {
    LaunchApp.runAndExit(DPointExample.class, "example");
  }

  @Test
  public void example() throws Exception {
    LorroviaApiServer.start();
    DPointServerState.addSample(LorroviaApiServer.state());
    try {
      LaunchApp app = new LaunchApp();
      Activity host = DPointSdkHost.boot(app, DPointServerState.SAMPLE_CLUB_NUMBER, 0);
      // The host has the points refreshed after a design change.
      SdkContext.instance.setServiceIntentProvider(c -> new Intent(c, PointInfoDownloadService.class));
      int served = LorroviaApiServer.state().requests().size();
      app.start(new Intent(host, CardActivity.class));
      app.doStep("wait");
      served = show(app, "card", served);
      int n = 0;
      for (String step : System.getProperty("launch.steps", "").split(";")) {
        step = step.trim();
        if (step.isEmpty()) continue;
        if (step.equals("open:design")) {
          app.start(new Intent(host, CardDesignSelectActivity.class).putExtra(CardDesignSelectActivity.EXTRA_BACK_TO_CARD, true));
        } else if (step.equals("open:setting")) {
          app.start(new Intent(host, CardSettingActivity.class));
        } else {
          app.doStep(step);
        }
        app.doStep("wait");
        runStartedServices(host.getApplication());
        app.doStep("wait");
        served = show(app, "step " + ++n + ": " + step, served);
      }
    } finally {
      LorroviaApiServer.stop();
    }
  }

  /** Prints the screen and the requests the stand-in served since the last one. */
  private static int show(LaunchApp app, String title, int served) {
    app.show(title);
    List<String> requests = LorroviaApiServer.state().requests();
    for (String r : requests.subList(served, requests.size())) {
      if (r.contains("/dpoint_sdk/")) System.out.println("  [stand-in] " + r);
    }
    return requests.size();
  }

  /** The services the SDK started run, as Android runs a started service. */
  private static void runStartedServices(Application application) {
    Intent i;
    while ((i = shadowOf(application).getNextStartedService()) != null) {
      if (PointInfoDownloadService.class.getName().equals(i.getComponent().getClassName())) {
        Robolectric.buildService(PointInfoDownloadService.class, i).create().startCommand(0, 1);
      }
    }
  }
}
