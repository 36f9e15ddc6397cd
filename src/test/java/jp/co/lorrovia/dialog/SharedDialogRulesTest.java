/*
 * Works on the first screen the app boots to and reaches the shared dialogs through that
 * activity's helpers, static launchers and a Recorder fragment. Each dialog is shown, given a
 * doStep("wait"), then tapped or sent back; the tests record what comes out as lists (button
 * codes, cancel events, request:result pairs, intent action and data) and compare each list once
 * at the end. Because getLatestDialog only sees the newest dialog, each one is closed before the
 * next is shown.
 */
package jp.co.lorrovia.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.dialog2.BluetoothDialogFragment;
import app.dialog2.LocationSettingDialogFragment;
import app.dialog2.PermissionDialogFragment;
import app.dialog2.TextDialogFragment;
import app.error.ErrorBody;
import app.error.ErrorBodyException;
import app.error.WrappedException;
import java.util.ArrayList;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import kotlin.Unit;
import jp.co.lorrovia.presentation.scenes.ActivityBase;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rules the shared dialogs rest on, on the running app's first screen (an ActivityBase):
 * how ActivityBase turns errors into ResultDialogFragment texts, how that dialog reports its
 * buttons and cancel, how TextDialogFragment reports to its target, and which settings page the
 * permission, location and Bluetooth dialogs hand over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SharedDialogRulesTest {

  private final LaunchApp app = new LaunchApp();
  private ActivityBase screen;

  @Before
  public void boot() throws Exception {
    LorroviaApiServer.start();
    // The cast throws if the booted screen is not an ActivityBase; every test relies on the
    // helpers of that class.
    screen = (ActivityBase) app.boot();
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  @Test
  public void errorsBecomeTheirDialogTexts() throws Exception {
    screen.showError(new ErrorBodyException(body("会員情報が見つかりません")), null, null);
    app.doStep("wait");
    // shownText joins the dialog's texts with line breaks, so startsWith checks that the title
    // comes first and the message right after it.
    assertTrue(shownText().startsWith("エラー\n会員情報が見つかりません"));
    // Closing the dialog before the next showError keeps getLatestDialog pointing at the new one.
    app.doStep("tap:OK");

    // An error reply without a message falls back to the generic system error text.
    screen.showError(new ErrorBodyException(body(null)), null, null);
    app.doStep("wait");
    assertTrue(shownText().startsWith("エラー\nシステムエラーが発生しました。しばらくしてから再度お試しください。"));
    app.doStep("tap:OK");

    // A wrapped IOException carries no error body, so it gets the communication-error title and
    // message instead of the error-reply texts.
    screen.showError(new WrappedException(new java.io.IOException()), null, null);
    app.doStep("wait");
    assertTrue(shownText().startsWith("通信エラー\n通信に失敗しました。"));
  }

  @Test
  public void resultDialogReportsItsButtonAndACancelOnlyWhenCancelable() throws Exception {
    List<Integer> clicks = new ArrayList<>();
    // An empty button text falls back to OK.
    screen.showDefaultDialog("お知らせ", "確認してください", "", (d, which) -> clicks.add(which));
    app.doStep("wait");
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // Back on a dialog that is not cancelable leaves it showing and reports nothing, so clicks
    // holds only the later OK.
    dialog.onBackPressed();
    app.doStep("wait");
    assertTrue("error dialogs are not cancelable", dialog.isShowing());

    app.doStep("tap:OK");
    assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
    assertFalse(dialog.isShowing());

    List<String> events = new ArrayList<>();
    // The fourth argument is the cancel listener; equality with a one-element list fails if back
    // reports the cancel twice or not at all.
    screen.showDialogInternal("確認", "よろしいですか", null, d -> events.add("cancel"), null, true, true);
    app.doStep("wait");
    ShadowDialog.getLatestDialog().onBackPressed();
    app.doStep("wait");
    assertEquals(List.of("cancel"), events);
  }

  @Test
  public void textDialogReportsOkAndCancelToItsTarget() throws Exception {
    Recorder target = new Recorder();
    ((FragmentActivity) screen).getSupportFragmentManager().beginTransaction().add(target, "target").commitNow();

    TextDialogFragment confirm = TextDialogFragment.TextDialogFactory.createConfirm("削除しますか");
    confirm.setTargetFragment(target, 7);
    confirm.showIn(target.getParentFragmentManager());
    app.doStep("wait");
    app.doStep("tap:キャンセル");
    // A cancel (back) reports the same as the negative button.
    TextDialogFragment again = TextDialogFragment.TextDialogFactory.createConfirm("削除しますか");
    again.setTargetFragment(target, 8);
    again.showIn(target.getParentFragmentManager());
    app.doStep("wait");
    again.requireDialog().onBackPressed();
    app.doStep("wait");
    TextDialogFragment ok = TextDialogFragment.TextDialogFactory.createWithTitle(null, "完了しました");
    ok.setTargetFragment(target, 9);
    ok.showIn(target.getParentFragmentManager());
    app.doStep("wait");
    app.doStep("tap:OK");

    // Request codes 7, 8 and 9 tell the dialogs apart; with RESULT_CANCELED 0 and RESULT_OK -1 the
    // list reads 7:0, 8:0, 9:-1, in the order the dialogs closed.
    assertEquals(List.of("7:" + Activity.RESULT_CANCELED, "8:" + Activity.RESULT_CANCELED, "9:" + Activity.RESULT_OK), target.results);
  }

  @Test
  public void settingsDialogsHandOverTheirSettingsPages() throws Exception {
    List<String> opened = new ArrayList<>();
    FragmentActivity activity = screen;
    PermissionDialogFragment.PermissionLauncher.showPermissionDialog(activity, "権限", "許可してください", i -> record(opened, i));
    app.doStep("wait");
    app.doStep("tap:設定");
    LocationSettingDialogFragment.LocationSettingLauncher.showLocationSettings(activity, "位置情報", "オンにしてください", i -> record(opened, i));
    app.doStep("wait");
    app.doStep("tap:設定");
    BluetoothDialogFragment.Launcher.show(activity, "Bluetooth", "オンにしてください", i -> record(opened, i));
    app.doStep("wait");
    app.doStep("tap:設定");
    // Closing asks for nothing.
    PermissionDialogFragment.PermissionLauncher.showPermissionDialog(activity, "権限", "許可してください", i -> record(opened, i));
    app.doStep("wait");
    app.doStep("tap:閉じる");

    // Only the permission page carries the app's package URI; the other two intents have no data,
    // which the string join turns into null. The closed fourth dialog adds nothing, so the list
    // has exactly three entries.
    assertEquals(List.of(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + activity.getPackageName(),
        Settings.ACTION_LOCATION_SOURCE_SETTINGS + " null",
        Settings.ACTION_BLUETOOTH_SETTINGS + " null"), opened);
  }

  /**
   * The launchers take a Kotlin function returning Unit, so the Java lambda must return
   * Unit.INSTANCE.
   */
  private static Unit record(List<String> opened, Intent intent) {
    opened.add(intent.getAction() + " " + intent.getData());
    return Unit.INSTANCE;
  }

  private static String shownText() {
    return SharedDialogTest.text(ShadowDialog.getLatestDialog());
  }

  /**
   * Result code 1 with the given message; a null message exercises the generic system-error text.
   */
  private static ErrorBody body(String message) {
    return new ErrorBody() {
      @Override public int getResultCode() { return 1; }
      @Override public String getErrorMessage() { return message; }
      @Override public String getResultCodeString() { return "1"; }
    };
  }

  /** A screen that receives dialog results, as the app's fragments do through onActivityResult. */
  public static class Recorder extends Fragment {
    /**
     * Entries are kept in arrival order as requestCode:resultCode.
     */
    final List<String> results = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      results.add(requestCode + ":" + resultCode);
    }
  }
}
