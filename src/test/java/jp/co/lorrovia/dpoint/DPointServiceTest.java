/*
 * Runs the SDK's two background services by hand and checks the broadcast each one sends, then
 * what it left in storage or in SdkContext. run() boots the app for a club number and marks the
 * active network as Wi-Fi. It registers a receiver for the expected action, starts the service
 * intent and drives onStartCommand itself, then spins the main looper until the broadcast arrives.
 * initialize() and refresh() fix the service, action and extras. Each test seeds LorroviaApiServer
 * first and then checks a result code and the stored outcome.
 */
package jp.co.lorrovia.dpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import com.ixvano.android.dpointsdk.datamodel.CardDesignPreferenceData;
import com.ixvano.android.dpointsdk.service.InitializeService;
import com.ixvano.android.dpointsdk.service.PointInfoDownloadService;
import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.member.MemberInfo;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import lib.points.sdk.core.code.ResultCode;
import lib.points.sdk.core.service.BroadcastSender;
import lib.sdk.internal.core.service.LocalBroadcast;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.annotation.Config;

/**
 * The point-card SDK's background services, started with startService: the start-up
 * service (InitializeService, with the host's config URLs) reads the common and local configs and
 * reports whether the store can use the SDK; the point refresh (PointInfoDownloadService, as the
 * card's top bar starts it) checks the member's sign-in, reads the points again, gets the card
 * number and the service contracts. Each broadcasts what it found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DPointServiceTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /** Starts the service for the member and returns the broadcast it sends. */
  private Intent run(String clubNumber, Class<? extends android.app.Service> service, String action,
      String... extras) throws Exception {
    // Booting also calls SdkContext.initialize for this club number, so the refresh service later
    // finds this member in SdkContext.instance.
    Context context = DPointSdkHost.boot(app, clubNumber, 0).getApplicationContext();
    // The device is on Wi-Fi (the start-up service downloads only then).
    ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
    NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    // The Wi-Fi capabilities are attached to whichever network getActiveNetwork returns, which is
    // the one the service sees.
    shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);
    // A one-element array lets the anonymous receiver store the intent, since a captured local
    // must be effectively final.
    Intent[] got = new Intent[1];
    context.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context c, Intent intent) {
        got[0] = intent;
      }
    }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
    Intent start = new Intent(context, service);
    // Extras come as key, value pairs, so an odd count throws at extras[i + 1]. For example,
    // initialize() passes four strings, which become two extras.
    for (int i = 0; i < extras.length; i += 2) {
      start.putExtra(extras[i], extras[i + 1]);
    }
    context.startService(start);
    // Robolectric only records startService, so this checks that the recorded intent is this one
    // before the service is built and given onStartCommand with flags 0 and start id 1.
    assertEquals(start, shadowOf((android.app.Application) context).getNextStartedService());
    Robolectric.buildService(service, start).create().startCommand(0, 1);
    // Polls for up to 15 seconds. Each pass runs the queued main-looper tasks, where the receiver
    // is called, then sleeps 20 ms so background work can go on. It stops as soon as got[0] is
    // set.
    for (long end = System.currentTimeMillis() + 15_000; got[0] == null && System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertNotNull("no broadcast", got[0]);
    return got[0];
  }

  private Intent refresh(String clubNumber) throws Exception {
    return run(clubNumber, PointInfoDownloadService.class, "com.ixvano.android.dpointsdk.action.pointInfoUpdate");
  }

  /**
   * Start-up always runs for the same member, with both config URLs under API_BASE_URL. It returns
   * the broadcast's result code, or -1 if that extra is missing.
   */
  private int initialize() throws Exception {
    return run("1234567890123456", InitializeService.class, "com.ixvano.android.dpointsdk.action.INITIALIZE_FINISHED",
        InitializeService.COMMON_URL_KEY, DPointSdkHost.API_BASE_URL + "/dpoint_sdk/config/common.json",
        InitializeService.LOCAL_URL_KEY, DPointSdkHost.API_BASE_URL + "/dpoint_sdk/config/local.json")
        .getIntExtra(LocalBroadcast.EXTRA_RESULT_CODE, -1);
  }

  @Test
  public void theStartUpReadsTheConfigsAndKeepsTheDesignsTheyOffer() throws Exception {
    LorroviaApiServer.state().dpoint().putDesign("g1", "Seasons", "sakura", "Sakura");
    // The start-up's codes come from lib.sdk.internal.core.result.ResultCode, which is a different
    // class from the imported ResultCode that the refresh test uses.
    assertEquals(lib.sdk.internal.core.result.ResultCode.NORMAL.getCode(), initialize());
    // The kept designs are read back through the storage MemberInfo, not the imported SdkContext
    // MemberInfo, and the seeded "sakura" design must come first.
    List<CardDesignPreferenceData> designs = new lib.sdk.internal.core.storage.MemberInfo(app.current()).getCardDesignList();
    assertEquals("sakura", designs.get(0).getId());
  }

  @Test
  public void aStoreTheLocalConfigMarksUnavailableEndsTheStartUpWithItsError() throws Exception {
    LorroviaApiServer.state().dpoint().setStoreAvailable(false);
    assertEquals(lib.sdk.internal.core.result.ResultCode.ERROR_STORE_NOT_AVAILABLE.getCode(), initialize());
  }

  @Test
  public void aRefreshReadsThePointsAndTheCardNumberAndRegistersTheMember() throws Exception {
    LorroviaApiServer.state().dpoint().putMember("1234567890123456", "Hanako", 700, 0, 2);
    // The server maps the club number to a separate card number, which the refresh must fetch and
    // store on the member.
    LorroviaApiServer.state().dpoint().putCardNumber("1234567890123456", "9999888877776666");
    Intent update = refresh("1234567890123456");
    assertEquals(ResultCode.UPDATE_SUCCESS.getCode(), update.getIntExtra(BroadcastSender.EXTRA_RESULT_CODE, -1));
    // The broadcast must flag the card number as updated, and the member record must then hold
    // exactly the seeded number.
    assertTrue(update.getBooleanExtra(BroadcastSender.EXTRA_CARD_NO_UPDATED, false));
    MemberInfo member = SdkContext.instance.getMemberInfo();
    assertEquals("9999888877776666", member.getCardNumber());
    assertNotNull(member.getPointInfo());
    assertTrue(member.isRegistered());
  }

  @Test
  public void aSignInThatNoLongerHoldsIsReportedAsFailedAtAuth() throws Exception {
    LorroviaApiServer.state().dpoint().putMember("1234567890123456", "Hanako", 700, 0, 2);
    // The member exists, but the server no longer holds its sign-in. The refresh stops at auth and
    // leaves the point info null.
    LorroviaApiServer.state().dpoint().signOut("1234567890123456");
    Intent update = refresh("1234567890123456");
    assertEquals(ResultCode.FAILED_AT_AUTH.getCode(), update.getIntExtra(BroadcastSender.EXTRA_RESULT_CODE, -1));
    assertEquals(null, SdkContext.instance.getMemberInfo().getPointInfo());
  }
}
