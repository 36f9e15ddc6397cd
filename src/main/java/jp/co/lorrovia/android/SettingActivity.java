/*
 * Hosts the settings flow in a fragment container inside a root layout that slides in on open and
 * out on close. onCreate adds the first fragment from PickupStateBuilder and starts the slide-in.
 * The login button pushes a login fragment; other buttons go to the base activity. The back key is
 * offered first to the current fragment if it implements BackPressHandler, and only otherwise
 * closes the window. A notification-off dialog, kept in the inherited errorDialog field, can send
 * the user to system notification or channel settings.
 */
package jp.co.lorrovia.android;

import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import jp.co.lorrovia.android.databinding.SettingBinding;
import jp.co.lorrovia.android.view.BackPressHandler;
import jp.co.lorrovia.notification.PushInitializer;
import jp.co.lorrovia.ui.setting.LoginFragment;
import jp.co.lorrovia.ui.setting.PickupStateBuilder;

public class SettingActivity extends BaseActivity {

    /**
     * 設定画面のバインディング
     */
    SettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the content view and returns the binding whose rootLayout is used by both
        // animations.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

        // 開始ビュー追加
        addFragment(PickupStateBuilder.create(true), 0);

        // Runs on each creation, so the window always opens with the slide-in.
        showWithAnimation();
    }

    @Override
    public void finish() {
        super.finish();

        // 0, 0 turns off the system transition, so only the slide-out is seen.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onButtonSelected(int viewId) {
        switch (viewId) {
            case R.id.button_login:
                sendEvent("promotion", "tap_button", "login");
                // The tap event is sent first, then a login fragment titled with the setting
                // string is pushed onto the container.
                pushFragment(LoginFragment.newInstance(getString(R.string.title_setting_lawson_id), false));
                break;
            default:
                super.onButtonSelected(viewId);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment currently in the container decides what back means when it handles it; the
        // window then stays open.
        if (fragment instanceof BackPressHandler) {
            ((BackPressHandler)fragment).handleBackPress();
        } else {
            closeWithAnimation();
        }
    }


    public void showWithAnimation() {
        final Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.pickup_in_animation);
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 何もしない
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Made visible in the same step as the animation starts, so the root appears through the
        // slide-in.
        binding.rootLayout.startAnimation(inAnimation);
        binding.rootLayout.setVisibility(View.VISIBLE);
    }


    public void closeWithAnimation() {
        final Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.pickup_out_animation);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // finish, with its suppressed system transition, runs only after the slide-out has
                // ended.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.rootLayout.startAnimation(outAnimation);
    }

    /**
     * 通知オフアラートダイアログを表示
     */
    public void showPushErrorDialog() {
        // Any progress indicator is closed first, and nothing is shown once the activity is
        // finishing, so no dialog is shown over an activity on its way out.
        dismissProgress();
        if (isFinishing()) {
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_push_error_layout, null);
        // 各コントロールの設定
        view.findViewById(R.id.button_push_setting).setOnClickListener(this::onPushSettingClick);
        view.findViewById(R.id.button_ok).setOnClickListener(this::onOkClick);

        // ダイアログを表示する。
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);

        // Kept in errorDialog so both button handlers can dismiss it through closeErrorDialog.
        errorDialog = builder.create();
        // ダイアログの表示領域外をタッチしても閉じない
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.show();
    }

    /**
     * 通知設定ボタンクリック時処理
     *
     * @param view クリックされたView
     */
    private void onPushSettingClick(View view) {
        closeErrorDialog();
        // App-wide notifications are checked first: if they are off, the app's notification
        // settings open and the channel check is skipped.
        if (!PushInitializer.areNotificationsEnabled(this.getApplicationContext())) {
            PushInitializer.openNotificationSettings(this.getApplicationContext());
            return;
        }
        // Channels exist only from Android O. So when notifications are on but the channel is off,
        // the channel settings open; if both are on, the dialog simply closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!PushInitializer.isChannelEnabled(this.getApplicationContext())) {
                PushInitializer.openChannelSettings(this.getApplicationContext());
            }
        }
    }

    /**
     * 閉じるボタンクリック時処理
     *
     * @param view クリックされたView
     */
    private void onOkClick(View view) {
        closeErrorDialog();
    }

    /**
     * 通知設定エラーダイアログを閉じる
     */
    private void closeErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        // Cleared even when it is already null, so a second tap does nothing.
        errorDialog = null;
    }

}
