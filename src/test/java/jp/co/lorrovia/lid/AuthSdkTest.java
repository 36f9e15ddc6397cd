package jp.co.lorrovia.lid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.lanretix.android.ast.ASTaCore.aSTLoginInfo;
import com.lanretix.android.ast.IRuntimePermissionResponse;
import com.lanretix.android.ast.client.alml.ALMLRuntimePermissionActivity;
import com.lanretix.android.ast.client.alml.RuntimePermissionResponse;
import com.lanretix.android.ast.client.login.LoginManager;
import java.util.ArrayList;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.stub.server.AstServerState;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The au ID sign-in SDK (ast): its one-click login links against the sign-in server's
 * stand-in, and its runtime-permission screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuthSdkTest {

  private static final String LINK = "control-auoneidsetting://";
  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  private static AstServerState server() {
    return LorroviaApiServer.state().ast();
  }

  /** Opens the link and gives the analytics result the SDK reports when its flow ends. */
  private String open(String link) throws Exception {
    int ends = ends().size();
    app.doStep("link:" + link);
    for (int i = 0; i < 100 && ends().size() == ends; i++) Thread.sleep(50);
    List<String> now = ends();
    assertEquals(ends + 1, now.size());
    return now.get(now.size() - 1).substring(now.get(now.size() - 1).lastIndexOf(' ') + 1);
  }

  private static List<String> ends() {
    List<String> out = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAManager")) {
      if (item.msg.contains(" api_end ")) out.add(item.msg);
    }
    return out;
  }

  private static int loginState() {
    aSTLoginInfo info = new aSTLoginInfo();
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    LoginManager.getInstance().doInitAsParent(RuntimeEnvironment.getApplication(), pkg, info, false);
    return info.getLoginState();
  }

  @Test
  public void aOneClickLinkSignsTheAppInAndAnUpdateLinkRenewsItsToken() throws Exception {
    app.boot();
    assertEquals("0", open(LINK + "set.au?" + server().issueLink("kddi-1", AstServerState.KIND_AU)));
    String first = server().tokenOf("kddi-1");
    assertEquals(aSTLoginInfo.STATE_LOGIN, loginState());

    // Signed in now, the update goes with the held token (the server refuses any other).
    assertEquals("0", open(LINK + "set.update?" + server().issueLink("kddi-1", AstServerState.KIND_UPDATE)));
    assertNotEquals(first, server().tokenOf("kddi-1"));
  }

  @Test
  public void usedExpiredForeignAndMalformedLinksSignNobodyIn() throws Exception {
    app.boot();
    String link = server().issueLink("kddi-1", AstServerState.KIND_AU_ID);
    assertEquals("0", open(LINK + "set?" + link));
    String token = server().tokenOf("kddi-1");
    // A link is good once.
    assertEquals("3", open(LINK + "set?" + link));
    // A link's secret key must be the one issued with it.
    String other = server().issueLink("kddi-1", AstServerState.KIND_AU_ID).replaceAll("sk=[0-9a-f]+", "sk=0000");
    assertEquals("3", open(LINK + "set?" + other));
    assertEquals(token, server().tokenOf("kddi-1"));
    // Signed in as one account, the app cannot take another's link.
    assertEquals("3", open(LINK + "set.au?" + server().issueLink("kddi-2", AstServerState.KIND_AU)));
    assertNull(server().tokenOf("kddi-2"));

    // A link to another host, or in another scheme, is not taken: the screen closes at once.
    int requests = LorroviaApiServer.state().requests().size();
    app.doStep("link:" + LINK + "set.au");
    app.start(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("control-other://set.au?ot=1"))
        .setClassName(RuntimeEnvironment.getApplication(), "com.lanretix.android.ast.client.scheme.EasyLoginSchemeActivity"));
    assertEquals(requests, LorroviaApiServer.state().requests().size());
  }

  @Test
  public void thePermissionScreenAsksForAllPermissionsAtOnceAndReportsTheAnswer() throws Exception {
    app.boot();
    List<String> answers = new ArrayList<>();
    IRuntimePermissionResponse.Stub response = new IRuntimePermissionResponse.Stub() {
      @Override public void onGrant() { answers.add("grant"); }
      @Override public void onDeny() { answers.add("deny"); }
    };
    Intent ask = new Intent().setClassName(RuntimeEnvironment.getApplication(), ALMLRuntimePermissionActivity.class.getName())
        .putExtra("runtimePermissions", new String[] {"android.permission.CAMERA", "android.permission.READ_PHONE_STATE"})
        .putExtra("runtimePermissionResponse", new RuntimePermissionResponse(response));
    app.start(ask);
    android.app.Activity asking = app.current();
    assertTrue(asking instanceof ALMLRuntimePermissionActivity);
    app.doStep("allow");
    assertTrue(asking.isFinishing());
    // The SDK's cancel command closes a pending request with deny.
    app.start(ask);
    android.app.Activity pending = app.current();
    assertTrue(pending != asking && !pending.isFinishing());
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
        .sendBroadcastSync(new Intent("intent.action.CANCEL_COMMAND"));
    assertTrue(pending.isFinishing());
    // Without a list of permissions the screen answers deny and closes.
    ask.removeExtra("runtimePermissions");
    app.start(ask);
    assertEquals(List.of("grant", "deny", "deny"), answers);
  }
}
