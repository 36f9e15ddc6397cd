/*
 * Shows one login-related dialog chosen from intent extras. onCreate decodes the dialog type,
 * login URL type, close type and error message type, then shows the matching DialogFragment under
 * DIALOG_TAG. A relaunch message in the starting intent only closes the activity, while one that
 * arrives through onNewIntent is passed to each attached LoginDialogFragment. getRelaunchMessage
 * returns null for an absent extra and a string for a present one.
 */
package com.ixvano.android.dpointsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import dpoint.sdk.internal.core.util.SdkLog;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixvano.android.dpointsdk.dialog.BusinessPremiumExplainDialogFragment;
import com.ixvano.android.dpointsdk.dialog.DefaultDialogFragment;
import com.ixvano.android.dpointsdk.dialog.LoginDialogFragment;
import com.ixvano.android.dpointsdk.dialog.NoMemberExplainDialogFragment;

import dpoint.sdk.internal.core.ResourceIds;
import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.type.CloseType;
import dpoint.sdk.internal.core.type.ErrorMessageType;
import dpoint.sdk.internal.core.type.LoginDialogType;
import dpoint.sdk.internal.core.type.LoginUrlType;
import dpoint.sdk.internal.core.ui.BaseActivity;

import androidx.annotation.Nullable;

/** ログイン処理のActivity。 */
public class LoginActivity extends BaseActivity {

    public static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Tag of the single dialog fragment that onCreate shows.
     */
    public static final String DIALOG_TAG = TAG + "_001";
    public static final String EXTRA_DIALOG_TYPE = TAG + "_002";
    public static final String EXTRA_LOGIN_URL_TYPE = TAG + "_003";
    public static final String EXTRA_CLOSE_TYPE = TAG + "_004";
    public static final String EXTRA_ERROR_MESSAGE_TYPE = TAG + "_005";
    /**
     * String extra; in onCreate its presence, not its value, decides whether the activity finishes
     * at once.
     */
    public static final String EXTRA_RELAUNCH_MESSAGE = TAG + "_006";


    @Override
    public void onCreate(final Bundle state) {
        SdkLog.println(Log.DEBUG, TAG, "onCreate");
        super.onCreate(state);
        setContentView(ResourceIds.LayoutIds.activity_login_sdk);
        if (state != null) {
            SdkLog.println(Log.DEBUG, TAG,
                    "fragment dialog will resume");
            // After recreation the fragment manager restores the dialog, so no new one is shown.
            return;
        }
        // Any present extra counts, even one with a null value, because getRelaunchMessage turns
        // that into "".
        if (getRelaunchMessage(getIntent()) != null) {
            // 再起動メッセージ付きで起動された場合はActivityを終了するのみ。
            finish();
            return;
        }

        LoginDialogType dialogType = LoginDialogType.getDefault();
        LoginUrlType loginUrlType = LoginUrlType.getDefault();
        CloseType closeType = CloseType.getDefault();

        ErrorMessageType errorMessageType = ErrorMessageType.getDefault();

        if (getIntent() != null) {
            // Each int extra falls back to its type's default value when missing, before fromValue
            // maps it.
            dialogType = LoginDialogType.fromValue(
                    getIntent().getIntExtra(EXTRA_DIALOG_TYPE, LoginDialogType.getDefault().getValue()));

            loginUrlType = LoginUrlType.fromValue(
                    getIntent().getIntExtra(EXTRA_LOGIN_URL_TYPE, LoginUrlType.getDefault().getValue()));

            closeType = CloseType.fromValue(
                    getIntent().getIntExtra(EXTRA_CLOSE_TYPE, CloseType.getDefault().getValue()));

            errorMessageType = ErrorMessageType.fromValue(
                    getIntent().getIntExtra(EXTRA_ERROR_MESSAGE_TYPE, ErrorMessageType.getDefault().getValue()));
        }

        SdkLog.println(Log.DEBUG, TAG,
                "onCreate param dialogType:" + dialogType + " loginUrlType:"
                        + loginUrlType + " closeType:" + closeType
                        + " errorMessageType:" + errorMessageType);
        DialogFragment dialog;
        switch (dialogType) {
            case NO_EXPLAIN_DIALOG:
                // Only the plain login dialog uses the URL, close and error message types; the
                // explain dialogs take only the application context.
                dialog = LoginDialogFragment.newInstance(loginUrlType, closeType,
                        errorMessageType);
                break;
            case BUSINESS_PREMIUM_MEMBER_EXPLAIN:
                dialog = BusinessPremiumExplainDialogFragment.newInstance(getApplicationContext());
                break;
            case NO_MEMBER_EXPLAIN:
                dialog = NoMemberExplainDialogFragment.newInstance(getApplicationContext());
                break;
            default:
                // Any dialog type not listed above falls back to DefaultDialogFragment.
                dialog = new DefaultDialogFragment();
                break;
        }

        dialog.show(getSupportFragmentManager(), DIALOG_TAG);
    }

    @Override
    public void onDestroy() {
        if(SdkContext.instance != null) {
            SdkContext.instance.onActivityDestroyed();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(final Intent newIntent) {
        super.onNewIntent(newIntent);

        final String relaunchMessageUrl = getRelaunchMessage(newIntent);
        // Unlike onCreate, an empty message, including a null value, is ignored here.
        if (TextUtils.isEmpty(relaunchMessageUrl)) {
            return;
        }

        for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Every attached LoginDialogFragment is relaunched with the message.
            if (fragment instanceof LoginDialogFragment) {
                SdkLog.println(Log.DEBUG, TAG,
                        "re launch LoginDialogFragment with " + relaunchMessageUrl);
                ((LoginDialogFragment) fragment).relaunch(relaunchMessageUrl);
            }
        }
    }

    @Nullable
    public final String getRelaunchMessage(@Nullable final Intent intent) {
        if (intent == null) {
            return null;
        }

        if (!intent.hasExtra(EXTRA_RELAUNCH_MESSAGE)) {
            return null;
        }

        final String url = intent.getStringExtra(EXTRA_RELAUNCH_MESSAGE);

        // Returning "" for a present null extra keeps null meaning only that the extra is absent.
        return (url == null) ? "" : url;
    }
}
