package jp.co.lorrovia.calbeza;

import android.webkit.WebView;
import com.lanretix.android.lola.client.oidc.OidcWebViewActivity;
import com.lanretix.android.lola.secure.LOLaCore;
import java.io.File;
import jp.bravovel.calbeza.util.CalbeZaFacade;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.stub.server.PayServerState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The pay SDK's sign-in calls, run like the start command (README): the host's part and no more.
 * It boots the app, starts the SDK behind its checks as the paysdk:vtkt-1 step does and then takes
 * the steps of -Dlaunch.steps: the start command's, and `call:login`, `call:registerId`,
 * `call:takeOverAstToken=<token type>:<ast token>` and `call:logout`, which make that call of
 * CalbeZaFacade on the screen's activity, with callbacks that print what the SDK reports, and
 * `auid:<au ID>`, the person signing in on the au ID page on screen (empty: declining).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaySdkExample {

  public static void main(String[] args) {
    LaunchApp.runAndExit(PaySdkExample.class, "example");
  }

  /** The host's login callback: prints what the SDK reports, and the login status after a success. */
  private static final CalbeZaFacade.LoginNavigationCallback LOGIN = new CalbeZaFacade.LoginNavigationCallback() {
    @Override public void onSuccess() { System.out.println("[host] login: onSuccess, getLoginStatus " + CalbeZaFacade.INSTANCE.getLoginStatus()); }
    @Override public void onFailure(int errorCode) { System.out.println("[host] login: onFailure " + errorCode); }
    @Override public void onShouldDisplayErrorDialog(String message) { System.out.println("[host] login: onShouldDisplayErrorDialog " + message); }
    @Override public void onConnectionFailure(CalbeZaFacade.ContinueCallback callback) { System.out.println("[host] login: onConnectionFailure"); }
    @Override public void onCancel() { System.out.println("[host] login: onCancel"); }
  };

  @Test
  public void example() throws Exception {
    new File(System.getProperty("launch.out", "target/launch"), "screens.txt").delete();
    LorroviaApiServer.start();
    PayServerState.addSample(LorroviaApiServer.state());
    try {
      LaunchApp app = new LaunchApp();
      app.toMainScreen();
      app.doStep("paysdk:vtkt-1");
      app.show("start");
      CalbeZaFacade sdk = CalbeZaFacade.INSTANCE;
      int n = 0;
      for (String step : System.getProperty("launch.steps", "").split(";")) {
        step = step.trim();
        if (step.isEmpty()) continue;
        if (step.equals("call:login")) {
          sdk.login(app.current(), null, LOGIN);
        } else if (step.equals("call:registerId")) {
          sdk.registerId(app.current(), LOGIN);
        } else if (step.startsWith("call:takeOverAstToken=")) {
          String[] token = step.substring(22).split(":", 2);
          System.out.println("[host] isNeedImportASTCredential " + sdk.isNeedImportASTCredential());
          sdk.takeOverAstToken(app.current(), token[0], token[1], LOGIN);
        } else if (step.equals("call:logout")) {
          sdk.logout(app.current(), () -> System.out.println("[host] logout: onFinish, getLoginStatus " + sdk.getLoginStatus()));
        } else if (step.startsWith("auid:")) {
          // The person signs in with this au ID on the au ID page (none: declines); the provider's
          // page then goes on to its redirect.
          if (step.length() > 5) LOLaCore.signIn(step.substring(5)); else LOLaCore.signOut();
          WebView page = ((OidcWebViewActivity) app.current()).webView;
          app.doStep("page:" + LOLaCore.redirectFor(shadowOf(page).getLastLoadedUrl()));
        } else {
          app.doStep(step);
        }
        app.doStep("wait");
        app.show("step " + ++n + ": " + step);
      }
    } finally {
      LorroviaApiServer.stop();
    }
  }
}
