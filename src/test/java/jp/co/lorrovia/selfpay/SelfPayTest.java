package jp.co.lorrovia.selfpay;

import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Self-pay (jobs A36-A39), opened by the lawson://selfpay link as a signed-in member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SelfPayTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    app.boot();
    signIn("sp@example.jp", "pass1234", "1234567890123456");
    app.doStep("tap:btnStart");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    app.doStep("tap:action_lid_login_menu_skip");
  }

  /** A member who signed in on this phone earlier: the app's own store holds the session. */
  static void signIn(String mail, String password, String pontaId) {
    LorroviaApiServer.state().addMember(mail, password, pontaId);
    jp.co.lorrovia.DaggerApplicationComponent.ApplicationComponentImpl component =
        (jp.co.lorrovia.DaggerApplicationComponent.ApplicationComponentImpl)
            ((jp.co.lorrovia.BaseApplication) org.robolectric.RuntimeEnvironment.getApplication()).p();
    lid2.LidLocalDataSource lid = component.lidLocalDataSource();
    lid.clearSession();
    lid.saveCredentials(mail, password);
    lid.setPointCardType(jp.co.lorrovia.domain.entity.PointCardType.PONTA);
    lid.updateLidProfile("0000000001", null, pontaId, null, null, null, "SESSION-" + mail, null,
        java.time.OffsetDateTime.now());
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void probe() throws Exception {
    app.doStep("link:lawson://selfpay");
    app.doStep("wait");
    app.show("after selfpay link");
    System.out.println("PROBE " + app.current().getClass() + " " + LaunchApp.fragments(app.current()));
    app.doStep("back");
    app.doStep("link:lawson://nighttime_unstaffed");
    app.doStep("wait");
    app.show("after unstaffed link");
    System.out.println("PROBE " + app.current().getClass() + " " + LaunchApp.fragments(app.current()));
  }
}
