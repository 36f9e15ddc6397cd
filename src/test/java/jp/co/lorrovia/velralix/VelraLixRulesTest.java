/*
 * Covers click-and-collect error and gating paths against the local server, which holds the sample
 * store data before sign-in. Faults are injected through failPath, closeShop and cancelAtStore.
 * The tests then read the dialogs that are showing via VelraLixTest.dialogTexts, and the fragments
 * of the current activity via LaunchApp. Each test checks the message and also that the screen or
 * stock around it is as expected.
 */
package jp.co.lorrovia.velralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.AgeVerificationDialogFragment;
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailFragment;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import jp.co.lorrovia.stub.server.VelralixServerState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Click and collect's error paths: a failing product server, a reservation no longer cancellable. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VelraLixRulesTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    VelralixServerState.addSample(LorroviaApiServer.state());
    app.boot();
    LaunchApp.signIn("cc@example.jp", "pass1234", "1234567890123456");
    app.passStartScreens();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void storeTopWhoseProductServerFailsShowsTheSystemErrorAndNoGroups() throws Exception {
    // With the product path answering 500, the store top shows the generic system error, and the
    // sample group's title must not appear.
    LorroviaApiServer.state().failPath("/reserve_api/product/", 500);
    app.doStep("link:lawson://aplrsv");
    assertTrue(VelraLixTest.dialogTexts().toString(), VelraLixTest.dialogTexts().contains(app.current().getString(R.string.dialog_system_error_message)));
    assertTrue(!LaunchApp.texts(app.current().getWindow().getDecorView()).contains("おせち予約"));
  }

  @Test
  public void storeThatTakesNoReservationsKeepsTheTopOpenWithTheServersMessage() throws Exception {
    // Shop 123456 is the same code the store link below passes as spcd, so the refusal text
    // asserted next comes from the server for this shop.
    LorroviaApiServer.state().velralix().closeShop("123456");
    app.doStep("link:lawson://aplrsv");
    app.doStep("tap:btnReserve");
    app.doStep("page:https://www.shop.example/velralix?spcd=123456&spnm=Lorrovia%20Minato");
    List<String> shown = VelraLixTest.dialogTexts();
    assertTrue(shown.toString(), shown.contains("この店舗では現在予約を受け付けていません"));
    assertTrue(LaunchApp.texts(app.current().getWindow().getDecorView()).contains("おせち予約"));
  }

  @Test
  public void alcoholAsksTheAgeFirstAndItsFooterAddsNothingUntilThen() throws Exception {
    for (String step : new String[] {"link:lawson://aplrsv", "tap:btnReserve",
        "page:https://www.shop.example/velralix?spcd=123456&spnm=Lorrovia%20Minato", "wait", "tap:純米大吟醸 720ml", "wait"}) {
      app.doStep(step);
    }
    assertTrue(LaunchApp.fragments(app.current()).stream().anyMatch(f -> f instanceof AgeVerificationDialogFragment));
    ((androidx.fragment.app.DialogFragment) LaunchApp.fragments(app.current()).stream()
        .filter(f -> f instanceof AgeVerificationDialogFragment).findFirst().get()).dismissNow();
    app.doStep("tap:footerButton");
    assertTrue(LaunchApp.fragments(app.current()).stream()
        .anyMatch(f -> f instanceof VelraLixProductDetailFragment && f.isResumed()));
    assertTrue(LaunchApp.fragments(app.current()).stream().anyMatch(f -> f instanceof AgeVerificationDialogFragment));
  }

  @Test
  public void reservationCancelledAtTheStoreMeanwhileIsRefusedWithTheServersMessage() throws Exception {
    VelralixServerState cc = LorroviaApiServer.state().velralix();
    // The reservation is made on the server, and the store cancels it only after the detail has
    // loaded, so the app still shows the cancel button for data that has since changed.
    long trade = cc.reserve("0000000001", "G100", "P002", 1, "123456", "Lorrovia Minato", "2099010110");
    app.doStep("link:lawson://aplrsv_history_list");
    app.doStep("tap:おせち予約");
    assertTrue(cc.cancelAtStore(trade));
    app.doStep("tap:btnCancelReservation");
    app.doStep("tap:はい");
    List<String> shown = VelraLixTest.dialogTexts();
    // The server's refusal text, which names the trade id, reaches the dialog unchanged.
    assertTrue(shown.toString(), shown.contains("not cancellable: " + trade));
    assertEquals(2, cc.stockOf("P002"));
  }
}
