package jp.co.lorrovia.calbeza;

import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The way into the pay SDK (job B02): the home tab's au PAY card starts the au ID client and, for
 * a member with an au PAY session, the SDK (CalbeZaLoginController2, CalbeZaViewModel2,
 * CalbeZaSdkAdapter).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CodePaymentTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void onAnX86PhoneTheAuPayCardShowsTheAuIdClientsMessage() throws Exception {
    // The au ID client does not run on x86 phones; the glue shows its own text for that.
    String[] abis = Build.SUPPORTED_ABIS;
    ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[] {"x86_64"});
    try {
      app.toMainScreen();
      app.doStep("tap:cardSecond");
      app.doStep("wait");
      List<String> shown = new ArrayList<>();
      for (androidx.fragment.app.Fragment f : LaunchApp.fragments(app.current())) {
        if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
          View root = ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
          shown.addAll(LaunchApp.texts(root));
        }
      }
      assertTrue(shown.toString(), shown.toString().contains("この端末には対応していません。"));
    } finally {
      ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", abis);
    }
  }
}
