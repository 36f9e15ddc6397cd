/*
 * Runs the version check each time the splash screen resumes. From the result it either shows an
 * update or maintenance dialog or schedules the next screen. handleStartupResult maps the version
 * type to a dialog, and any result other than OK goes straight to scheduleLaunch. LaunchTask, run
 * 300 ms later, goes to the terms screen if agreement is needed, straight to the main screen when
 * offline, or to the main screen after StartupGate finishes. In onCreate, a linked but logged-out
 * state is reset before any check.
 */
package jp.co.lorrovia.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import jp.co.lorrovia.data.model.version.VersionResponse;
import jp.co.lorrovia.data.task.startup.StartupGate;
import jp.co.lorrovia.data.task.version.AppVersionChecker;

public class SplashActivity extends BaseActivity {

    private void handleStartupResult(AppVersionChecker.Listener.CheckResult checkResult, VersionResponse.Body.VersionInfo versionInfo) {
        dismissProgress();

        if (checkResult == AppVersionChecker.Listener.CheckResult.RESULT_OK) {
            boolean forceUpdate;
            boolean isMaintenance;
            String versionName;
            String url;
            String message;

            // Types 0 and 1 show a dialog only when hasUpdate is true; otherwise they launch
            // normally. Type 2 always shows the maintenance dialog, which also counts as forced.
            // For example, type 1 with an update gives forceUpdate true and isMaintenance false: a
            // forced dialog with no cancel button.
            switch (versionInfo.getType()) {
                case 0:  // 任意アップデート
                    if (!versionInfo.hasUpdate()) {
                        // アップデートがないなら、ダイアログを出さない
                        scheduleLaunch();
                        return;
                    }
                    forceUpdate = false;
                    isMaintenance = false;
                    break;
                case 1:  // 強制アップデート
                    if (!versionInfo.hasUpdate()) {
                        // アップデートがないなら、ダイアログを出さない
                        scheduleLaunch();
                        return;
                    }
                    forceUpdate = true;
                    isMaintenance = false;
                    break;
                case 2:  // メンテナンス中
                    forceUpdate = true;
                    isMaintenance = true;
                    break;
                default:
                    return;
            }

            versionName = versionInfo.getVersionName();
            url = versionInfo.getUrl();
            message = versionInfo.getMessage();
            showUpdateDialog(forceUpdate, versionName, url, message, isMaintenance);
        } else if (checkResult == AppVersionChecker.Listener.CheckResult.RESULT_PREVIEW) {
            scheduleLaunch();
        } else {
            scheduleLaunch();
        }
    }

    private void scheduleLaunch() {
        // Handler() posts to the calling thread's looper, here the UI thread. The 300 ms delay
        // keeps the splash visible briefly before moving on.
        new Handler().postDelayed(new LaunchTask(), 300);
    }

    /**
     * アップデートダイアログ表示処理
     *
     * @param isForce      アップデート強制有無
     * @param version      バージョン文字列
     * @param url          遷移先URL
     * @param message      表示メッセージ
     * @param isMaitenance メンテナンス中か
     */
    public void showUpdateDialog(boolean isForce, String version, String url, String message, boolean isMaitenance) {
        // Any progress indicator is closed first, and nothing is shown once the activity is
        // finishing.
        dismissProgress();
        if (isFinishing()) {
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_app_update_layout, null);

        // 各コントロールの設定
        view.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a URL, OK opens it: update dialogs stay up behind it, while maintenance
                // also finishes the activity. Without a URL, update dialogs open the store listing
                // and stay, while maintenance just finishes.
                if (!url.isEmpty()) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                    if (!isMaitenance) {
                        return;
                    }
                } else {
                    if (!isMaitenance) {
                        Uri uri = Uri.parse("market://details?id=com.example.app");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);

                        return;
                    }
                }

                finish();
            }
        });

        TextView textTitle = view.findViewById(R.id.title);
        TextView textMessage = view.findViewById(R.id.message);
        TextView buttonCancel = view.findViewById(R.id.button_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Maintenance wins over the force flag. It returns early with its own title and no cancel
        // button, and the dialog cannot be dismissed by back or by an outside touch.
        if (isMaitenance) {
            textTitle.setText(getString(R.string.dialog_app_maintenance_title));
            if (message.isEmpty()) {
                textMessage.setText(getString(R.string.dialog_app_maintenance_message));
            } else {
                textMessage.setText(message);
            }
            // キャンセルボタン無し
            buttonCancel.setVisibility(View.GONE);
            builder.setView(view);

            errorDialog = builder.create();
            // ダイアログの表示領域外をタッチしても閉じない
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.setCancelable(false);
            errorDialog.show();
            return;
        }

        // Only the optional update gets a cancel action. It closes the dialog, saves this version
        // as skipped in appSettings, and goes on to launch.
        if (!isForce) {
            textTitle.setText(getString(R.string.dialog_app_update_title));
            if (!message.isEmpty()) {
                textMessage.setText(message);
            } else {
                textMessage.setText(getString(R.string.dialog_app_update_emessage));
            }

            // Copied into a final local for the listener, whose own parameter is named v2 so it
            // does not hide this one.
            final String v = version;
            view.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v2) {
                    if (errorDialog != null) {
                        errorDialog.dismiss();
                    }
                    errorDialog = null;

                    appSettings.setSkippedVersion(v);
                    scheduleLaunch();
                }
            });
        } else {
            textTitle.setText(getString(R.string.dialog_app_force_update_title));
            if (message.isEmpty()) {
                textMessage.setText(getString(R.string.dialog_app_force_update_emessage));
            } else {
                textMessage.setText(message);
            }
            // キャンセルボタン無し
            buttonCancel.setVisibility(View.GONE);
        }

        builder.setView(view);

        errorDialog = builder.create();
        // ダイアログの表示領域外をタッチしても閉じない
        errorDialog.setCanceledOnTouchOutside(false);
        // 強制アップデート・メンテナンス時はバックキーでも閉じない
        if (isForce || isMaitenance) {
            errorDialog.setCancelable(false);
        }
        errorDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);

        // A linked account that is no longer logged in is logged out and a new session fetch is
        // started, before onResume runs the version check.
        if (appSettings.isLinked() && !appSettings.isLoggedIn()) {
            appSettings.logout();
            appSettings.fetchSession();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs on every return to this screen, so coming back from the store or a browser
        // opened by the dialog checks the version again.
        setPeriodicCheckEnabled(false);

        // 起動処理
        AppVersionChecker.check(this, false, 0, this::handleStartupResult);
    }

    /**
     * 次の画面へ遷移する
     */
    private class LaunchTask implements Runnable {

        /**
         * The startup result is not read; the main screen opens whatever StartupGate reports.
         */
        private void onStartupCheckDone(StartupGate.Listener.StartupResult result) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }

        @Override
        public void run() {
            // Terms agreement is checked first, even when offline, because RuleActivity handles
            // the offline case itself.
            if (appSettings.needsRuleAgreement()) {
                // 利用規約画面へ遷移
                startActivity(new Intent(SplashActivity.this, RuleActivity.class));
                finish();
            } else {
                // When offline, StartupGate is skipped. When online, it gets
                // TimeUnit.DAYS.toMillis(1), which is 86,400,000 ms, and MainActivity opens from
                // its callback.
                if (!isNetworkConnected()) {
                    // オフライン時はそのままトップ画面へ遷移
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                } else {
                    // 起動処理
                    StartupGate.check(SplashActivity.this, false, TimeUnit.DAYS.toMillis(1), this::onStartupCheckDone);
                }
            }
        }
    }
}
