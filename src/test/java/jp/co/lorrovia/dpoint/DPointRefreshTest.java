package jp.co.lorrovia.dpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import com.ixvano.android.dpointsdk.service.PointInfoDownloadService;
import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.member.MemberInfo;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import lib.points.sdk.core.code.ResultCode;
import lib.points.sdk.core.service.BroadcastSender;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job D03, the point-card SDK's point refresh service: started as the card's top bar starts it
 * (startService of PointInfoDownloadService), it checks the member's sign-in, reads the points
 * again, gets the card number and the service contracts, and broadcasts what it found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DPointRefreshTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /** Starts the service for the member and returns the "pointInfoUpdate" broadcast it sends. */
  private Intent refresh(String clubNumber) throws Exception {
    Context context = DPointSdkHost.boot(app, clubNumber, 0).getApplicationContext();
    Intent[] got = new Intent[1];
    context.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context c, Intent intent) {
        got[0] = intent;
      }
    }, new IntentFilter("com.ixvano.android.dpointsdk.action.pointInfoUpdate"), Context.RECEIVER_NOT_EXPORTED);
    Intent start = new Intent(context, PointInfoDownloadService.class);
    context.startService(start);
    assertEquals(start, shadowOf((android.app.Application) context).getNextStartedService());
    Robolectric.buildService(PointInfoDownloadService.class, start).create().startCommand(0, 1);
    for (long end = System.currentTimeMillis() + 10_000; got[0] == null && System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertNotNull("no broadcast", got[0]);
    return got[0];
  }

  @Test
  public void aRefreshReadsThePointsAndTheCardNumberAndRegistersTheMember() throws Exception {
    LorroviaApiServer.state().dpoint().putMember("1234567890123456", "Hanako", 700, 0, 2);
    LorroviaApiServer.state().dpoint().putCardNumber("1234567890123456", "9999888877776666");
    Intent update = refresh("1234567890123456");
    assertEquals(ResultCode.UPDATE_SUCCESS.getCode(), update.getIntExtra(BroadcastSender.EXTRA_RESULT_CODE, -1));
    assertTrue(update.getBooleanExtra(BroadcastSender.EXTRA_CARD_NO_UPDATED, false));
    MemberInfo member = SdkContext.instance.getMemberInfo();
    assertEquals("9999888877776666", member.getCardNumber());
    assertNotNull(member.getPointInfo());
    assertTrue(member.isRegistered());
  }

  @Test
  public void aSignInThatNoLongerHoldsIsReportedAsFailedAtAuth() throws Exception {
    LorroviaApiServer.state().dpoint().putMember("1234567890123456", "Hanako", 700, 0, 2);
    LorroviaApiServer.state().dpoint().signOut("1234567890123456");
    Intent update = refresh("1234567890123456");
    assertEquals(ResultCode.FAILED_AT_AUTH.getCode(), update.getIntExtra(BroadcastSender.EXTRA_RESULT_CODE, -1));
    assertEquals(null, SdkContext.instance.getMemberInfo().getPointInfo());
  }
}
