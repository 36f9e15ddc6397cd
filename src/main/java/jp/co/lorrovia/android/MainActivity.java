/*
 * Main screen that shows the home fragment, opens URLs passed in by intent and refreshes session
 * and data on every resume. On resume, a logged-in user flagged for re-login is logged in again
 * with the stored credentials, or fully logged out when no password is stored. handleLoginResult
 * either stores card and member data or clears all local state and shows the login fragment.
 * Background loads run through startDataLoad and report back to loaderCallback. onResume also
 * decides when to show the review dialog.
 */
package jp.co.lorrovia.android;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.crashlytics.android.Crashlytics;

import jp.co.lorrovia.android.dialog.ReviewDialog;
import jp.co.lorrovia.android.manager.AppUpdateChecker;
import jp.co.lorrovia.android.manager.SessionTracker;
import jp.co.lorrovia.android.task.DataLoadTask;
import jp.co.lorrovia.api.CacheManager;
import jp.co.lorrovia.api.request.login.LoginRequest;
import jp.co.lorrovia.api.response.login.LoginResponse;
import jp.co.lorrovia.api.task.account.logout.LogoutHelper;
import jp.co.lorrovia.api.task.login.LoginService;
import jp.co.lorrovia.data.local.LocalDataCleaner;
import jp.co.lorrovia.handler.login.LoginSuccessHandler;
import jp.co.lorrovia.store.SessionCleaner;
import jp.co.lorrovia.ui.home.HomeFragment;
import jp.co.lorrovia.ui.login.LoginFragment;

/**
 * メイン画面アクティビティ
 */
public class MainActivity extends jp.co.lorrovia.android.BaseActivity {

  /**
   * Does nothing unless userStore allows data loading. The task runs on the shared thread-pool
   * executor instead of the default serial one. Route 1 is used after a login or an ordinary
   * resume, and route 3 after a logout.
   */
  private void startDataLoad(int route) {
    if (userStore.isDataLoadEnabled()) {
      new DataLoadTask<>(this, route, loaderCallback)
          .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
  }

  /**
   * Given to showGpsErrorDialog and run by onGpsDialogConfirmed when the user presses OK, so the
   * caller can retry its location work.
   */
  public interface RetryCallback {
    void onRetry();
  }

  /**
   * Closes the GPS dialog before opening the system location settings. If no activity can handle
   * that intent, the exception is logged to Crashlytics instead of crashing the app.
   */
  private void openLocationSettings(View view) {
    if (dialog != null) {
      dialog.dismiss();
    }
    dialog = null;
    try {
      startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    } catch (ActivityNotFoundException e) {
      Crashlytics.logException(e);
    }
  }

  private void handleLoginResult(LoginRequest request, LoginService.Callback.Result result, LoginResponse data) {
    if (isProgressShowing()) {
      dismissProgress();
    }

    // On RESULT_OK, result code "0" goes to LoginSuccessHandler. Any other code is still recorded
    // as a login here, with its card and member data stored.
    switch (result) {
      case RESULT_OK:
        if (TextUtils.equals(data.getResultCode(), "0")) {
          handleLoginSuccess(new LoginSuccessHandler(request, data));
        } else {
          if (!TextUtils.isEmpty(data.getFirstCardNumber())) {
            firstCard.saveNumber(data.getFirstCardNumber());
            firstCard.saveCode(data.getFirstCardCode());
          } else {
            // An empty card number clears that slot. If that slot was selected, the selection
            // falls back to 0: for example, with card 2 selected and no second number in the
            // response, the selection becomes 0.
            firstCard.clear();
            if (userStore.getSelectedCard() == 1) {
              userStore.setSelectedCard(0);
            }
          }
          if (!TextUtils.isEmpty(data.getSecondCardNumber())) {
            secondCard.saveNumber(data.getSecondCardNumber());
            secondCard.saveCode(data.getSecondCardCode());
          } else {
            secondCard.clear();
            if (userStore.getSelectedCard() == 2) {
              userStore.setSelectedCard(0);
            }
          }
          // Records the login state, member id and member key, then clears the re-login flag that
          // onResume checks.
          userStore.markLoggedIn();
          userStore.saveMemberId(data.getMemberId());
          userStore.saveMemberKey(data.getMemberKey());
          reloadState.clearReloginFlag();
          SessionTracker.onLogin();

          // データ読み込み
          startDataLoad(1);
        }
        break;
      case RESULT_NG:
        // A failed login logs out and clears the cards, user data, cache and local data, then
        // starts a route-3 load. It shows the server's error message if there is one, or the
        // default error dialog when data is null or its message is empty.
        LogoutHelper.logout(this);

        firstCard.clear();
        secondCard.clear();
        userStore.clear();
        CacheManager.clear();
        LocalDataCleaner.clear();

        // データを読み込ませる
        startDataLoad(3);

        // エラーダイアログを表示
        if (data != null && !TextUtils.isEmpty(data.getErrorMessage())) {
          showAlertDialog(getString(R.string.dialog_login_error_title), data.getErrorMessage(), null);
        } else {
          showDefaultErrorDialog();
        }

        SessionCleaner.clear();
        SessionTracker.onLogout();

        replaceFragment(LoginFragment.newInstance(getString(R.string.title_setting_lawson_id), false));
        break;
    }
  }

  private void onGpsDialogConfirmed(RetryCallback callback, View view) {
    if (dialog != null) {
      dialog.dismiss();
    }
    dialog = null;
    if (callback != null) {
      callback.onRetry();
    }
  }

  /**
   * GPS 設定確認ダイアログを表示
   *
   * @param retryCallback GPS 利用再設定後のコールバック
   */
  public void showGpsErrorDialog(RetryCallback retryCallback) {
    dismissProgress();

    // Progress is dismissed first. No dialog is built while the activity is finishing, because it
    // would have no window to attach to.
    if (isFinishing()) {
      return;
    }

    View dialogView = getLayoutInflater().inflate(R.layout.dialog_gps_error_layout, null);
    dialogView.findViewById(R.id.button_gps_setting).setOnClickListener(this::openLocationSettings);
    dialogView.findViewById(R.id.button_ok).setOnClickListener((v) -> onGpsDialogConfirmed(retryCallback, v));
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(dialogView);
    // The dialog is kept in the dialog field so both button handlers can dismiss it. Touching
    // outside the dialog does not close it.
    dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  AppUpdateChecker reviewPrompter = null;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_main);

    reviewPrompter = AppUpdateChecker.getInstance();
    // The launch count is incremented once each time this activity is created, and onResume reads
    // it for the review check.
    reviewPrompter.countLaunch();

    checkAppUpdate();

    showHomeFragment();

    // Tracking stays on while this activity exists, and onDestroy turns it off again.
    LawsonApplication.getInstance().setTrackingEnabled(true);

    handleIntentUrl(getIntent());
  }

  /**
   * An "OPEN_URL" extra opens PushNotificationWebViewActivity, passing the value as its "URL"
   * extra, with no transition animation. Intents without that extra open nothing.
   */
  private void handleIntentUrl(Intent intent) {
    if (intent != null) {
      String url = intent.getStringExtra("OPEN_URL");
      if (url != null) {
        Intent browserIntent = new Intent(this, PushNotificationWebViewActivity.class);
        browserIntent.putExtra("URL", url);
        startActivity(browserIntent);
        overridePendingTransition(0, 0);
      }
    }
  }

  private void showHomeFragment() {
    replaceFragment(HomeFragment.newInstance());
  }

  @Override
  protected void onDestroy() {
    LawsonApplication.getInstance().setTrackingEnabled(false);
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntentUrl(intent);
    // A new intent also resets the screen to a fresh home fragment, after any URL in it has been
    // opened.
    replaceFragment(HomeFragment.newInstance());
  }

  private void handleLoaderResult(DataLoadTask.LoaderCallback.LoaderResult result, String data) {
    // Only a RESULT_OK load is saved and reported to reloadState. Every other result is ignored.
    if (result == DataLoadTask.LoaderCallback.LoaderResult.RESULT_OK) {
      userStore.saveLoadResult(data);
      reloadState.notifyDataLoaded();
    }
  }

  // データ読み込みタスクコールバック
  private DataLoadTask.LoaderCallback loaderCallback = this::handleLoaderResult;

  @Override
  protected void onResume() {
    super.onResume();
    // There are three cases. Logged in and flagged for re-login: log in again. Logged in
    // otherwise: reload data. Logged out: reload only when reloadState asks for it.
    if (userStore.isLoggedIn()) {
      // ログイン済みのとき
      if (reloadState.needsRelogin()) {
        // もう一度ログイン
        if (userStore.getPassword() == null) {
          // パスワードが見つからないとき
          if (isProgressShowing()) {
            dismissProgress();
          }
          // With no stored password the re-login cannot be sent. The user is cleared out the same
          // way as after a failed login, but no error dialog is shown.
          LogoutHelper.logout(this);

          firstCard.clear();
          secondCard.clear();
          userStore.clear();
          CacheManager.clear();
          LocalDataCleaner.clear();


          SessionCleaner.clear();
          SessionTracker.onLogout();

          // データ再読み込み
          startDataLoad(3);

          replaceFragment(LoginFragment.newInstance(getString(R.string.title_setting_lawson_id), false));
          return;
        }
        // Re-login sends the stored login id, member key, device id and password with login flag
        // "1", and the response is passed to handleLoginResult.
        LoginRequest request = new LoginRequest();
        request.setLoginId(userStore.getLoginId());
        request.setMemberKey(userStore.getMemberKey());
        request.setLoginFlag("1");
        request.setDeviceId(userStore.getDeviceId());
        request.setPassword(userStore.getPassword());
        LoginService.login(this, false, request, (resultCode, data) -> handleLoginResult(request, resultCode, data));
      } else {
        // データ再読み込み
        startDataLoad(1);
      }
    } else {
      if (reloadState.needsReload()) {
        // データ再読み込み
        startDataLoad(1);
      }
    }

    // レビュー依頼の表示判定
    if (!reviewPrompter.isReviewFinished()) {
      // The show flag is set only when the launch count is exactly 15.
      if (reviewPrompter.getLaunchCount() == 15) {
        reviewPrompter.setShowReview(true);
      }
      if (reviewPrompter.shouldShowReview()) {
        // If a review was already requested, the dialog is skipped. Either way the show flag is
        // cleared and the finished flag is set, and the finished flag gates this whole check.
        if (reviewPrompter.isReviewRequested()) {
          reviewPrompter.setShowReview(false);
          reviewPrompter.setReviewFinished(true);
          reviewPrompter.setReviewRequested(false);
        } else {
          // [レビューアプリ]ダイアログを表示
          ReviewDialog.newInstance().show(getSupportFragmentManager(), "request_review_dialog");
          reviewPrompter.setShowReview(false);
          reviewPrompter.setReviewFinished(true);
        }
      }
    }
  }
}
