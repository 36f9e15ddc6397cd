/*
 * Checks the login state behind a loading view. onCreate adds an HttpTaskFragment with the message
 * type and member-check flag taken from the intent. The CardSettingView callbacks then route to
 * the card, to a dialog, or to LoginActivity. showDialog keeps a single fragment per dialog tag.
 * launchLogin hands over to LoginActivity with a dialog type chosen from the API result code, then
 * finishes this screen.
 */
package com.ixvano.android.dpointsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import dpoint.sdk.internal.core.util.SdkLog;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixvano.android.dpointsdk.dialog.LoginCompleteDialogFragment;
import com.ixvano.android.dpointsdk.dialog.LoginExplainDialogFragment;
import com.ixvano.android.dpointsdk.dialog.PointInfoErrorDialogFragment;
import com.ixvano.android.dpointsdk.dialog.TempCardInvalidDialogFragment;
import com.ixvano.android.dpointsdk.dialog.UnsupportedUserDialogFragment;
import com.ixvano.android.dpointsdk.fragment.HttpTaskFragment;

import dpoint.sdk.internal.core.ResourceIds;
import dpoint.sdk.internal.core.error.ApiError;
import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.member.MemberInfo;
import dpoint.sdk.internal.core.type.ApiResultCode;
import dpoint.sdk.internal.core.type.ErrorMessageType;
import dpoint.sdk.internal.core.type.LoginDialogType;
import dpoint.sdk.internal.core.type.ShowMemberCheckType;
import dpoint.sdk.internal.core.ui.BaseLoadingActivity;
import dpoint.sdk.internal.core.ui.contract.CardSettingView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

/** ログイン状態確認で利用するActivity。 */
public class CardSettingActivity extends BaseLoadingActivity implements CardSettingView {

    public static final String TAG = CardSettingActivity.class.getSimpleName();
    /**
     * Intent extra that holds an int ErrorMessageType value.
     */
    public static final String EXTRA_MESSAGE_TYPE = TAG + "_001";
    /**
     * Boolean intent extra that is mapped to ShowMemberCheckType.
     */
    public static final String EXTRA_SHOW_MEMBER_CHECK = TAG + "_002";

    /**
     * Read in onCreate and later passed to the point-info error dialog.
     */
    public ErrorMessageType messageType;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        SdkLog.start(TAG, "onCreate:" + savedInstanceState + " :");
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds.LayoutIds.activity_card_setting);
        loadingView = findViewById(ResourceIds.ViewIds.progressBar);
        messageType = ErrorMessageType.getDefault();

        ShowMemberCheckType showMemberCheck = ShowMemberCheckType.getDefault();

        if (getIntent() != null) {
            // A missing extra falls back to the type's default value before fromValue maps it.
            messageType = ErrorMessageType.fromValue(
                    getIntent().getIntExtra(EXTRA_MESSAGE_TYPE, ErrorMessageType.getDefault().getValue()));

            showMemberCheck = ShowMemberCheckType.fromValue(
                    getIntent().getBooleanExtra(EXTRA_SHOW_MEMBER_CHECK, ShowMemberCheckType.getDefault().getValue()));
        }

        SdkLog.println(Log.DEBUG, TAG, " messageType:" + messageType);

        // 引数にログイン画面に表示するメッセージのタイプを設定
        final ErrorMessageType loginMessageType = messageType;
        // The loading view is shown before the task starts; callbacks such as onLoginSucceed hide
        // it again.
        showLoading();

        final FragmentManager fm = getSupportFragmentManager();
        // After recreation the manager already holds the restored fragments, so no second
        // HttpTaskFragment is started.
        if (fm.getFragments().size() != 0) {
            SdkLog.println(Log.DEBUG, TAG, "some fragment is already running");
        } else {
            final String tag = "TAG_HTTP_TASK_FRAGMENT";
            // Added without a container id under a fixed tag. Its arguments carry the message type
            // value and the member-check flag.
            final Fragment fr = new HttpTaskFragment();
            final Bundle bundle = new Bundle();
            bundle.putInt(HttpTaskFragment.ARG_MESSAGE_TYPE, loginMessageType.getValue());
            bundle.putBoolean(HttpTaskFragment.ARG_SHOW_MEMBER_CHECK, showMemberCheck.getValue());
            fr.setArguments(bundle);
            fm.beginTransaction()
                    .add(fr, tag)
                    .commit();
        }

        SdkLog.end(TAG, "onCreate:");
    }

    @Override
    public void onDestroy(){
        if(SdkContext.instance != null) {
            SdkContext.instance.onActivityDestroyed();
        }
        super.onDestroy();
    }

    /** ログイン成功時の処理 */
    @Override
    public void onLoginSucceed() {
        SdkLog.start(TAG, "onLoginSucceed");
        hideLoading();

        final MemberInfo memberInfo = SdkContext.instance.getMemberInfo();

        // The explanation comes before launching the card. When neither applies, the completion
        // dialog is shown.
        if(memberInfo.isExplainRequired()) {
            showDialog("TAG_EXPLAIN_DIALOG", new LoginExplainDialogFragment());
        } else if(memberInfo.canLaunchCard()) {
            // The card is launched through the SDK context with the application context, and this
            // activity then finishes.
            SdkContext.instance.launchCard(getApplicationContext(), false);
            finish();
        } else {
            showDialog("TAG_COMPLETE_DIALOG", new LoginCompleteDialogFragment());
        }

        SdkLog.end(TAG, "onLoginSucceed");

    }

    @Override
    public boolean isActivityResumed() {
        // Returns the resumed flag inherited from the base class.
        return resumed;
    }

    @Override
    public void onTempCardInvalid() {
        showDialog("TAG_TEMP_CARD_INVALID_DIALOG", TempCardInvalidDialogFragment.newInstance(this));
    }

    @Override
    public void onUnSupportedUserLogin() {
        SdkLog.start(TAG, ".onUnSupportedUserLogin");
        hideLoading();
            showDialog("TAG_UNSUPPORTED_USER_INVALID_DIALOG",
                    UnsupportedUserDialogFragment.newInstance(this));

            SdkLog.end(TAG, ".onUnSupportedUserLogin");
    }

    @Override
    public void onPointInfoError(@NonNull final ApiError error) {
        hideLoading();
        // The stored messageType goes to the error dialog together with the API error.
        showDialog("TAG_POINT_INFO_ERROR_DIALOG", PointInfoErrorDialogFragment.newInstance(this, error, messageType));
    }

    @Override
    public void onRequestAnotherLogin(final ApiResultCode responseCode) {
        SdkLog.start(TAG, ".onRequestAnotherLogin");
        // A null code is only logged; the loading view stays as it is.
        if (responseCode == null) {
            SdkLog.println(Log.WARN, TAG,
                    ".onRequestAnotherLogin: apiResultCode is null.");
        } else {
            switch (responseCode) {
                // Both business premium codes open the business premium explanation and
                // ERR_NO_MEMBER opens the no-member one. Any other code is only logged.
                case API_RESULT_OK_BUSINESS_PREMIUM:
                case ERR_BUSINESS_PREMIUM:
                    launchLogin(true);
                    break;
                case ERR_NO_MEMBER:
                    launchLogin(false);
                    break;
                default:
                    SdkLog.println(Log.WARN, TAG,
                            "onRequestAnotherLogin: invalid code:"
                                    + responseCode);
                    break;
            }
        }
        SdkLog.end(TAG, ".onRequestAnotherLogin");
    }

    /** フラグメントを起動します。 */
    public final void showDialog(@NonNull final String dialogTag, @NonNull final DialogFragment dialog) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // The lookup by tag happens before any change, so an existing dialog is reused instead of
        // being added twice.
        final Fragment completeDialog = fragmentManager.findFragmentByTag(dialogTag);
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Other fragments, including the HttpTaskFragment, are removed only when a dialog with
            // this tag already exists. A new dialog is added beside them.
            if (completeDialog != null) {
                if (!TextUtils.equals(fragment.getTag(), dialogTag)) {
                    transaction.remove(fragment);
                }
            }
        }
        if (completeDialog == null) {
            // show(transaction, tag) adds the dialog and commits the transaction.
            dialog.show(transaction, dialogTag);
        } else {
            SdkLog.println(Log.DEBUG, TAG,
                    dialogTag + " already exits explain dialog fragment");
            transaction.commit();
        }
    }

    public final void launchLogin(final boolean inBizPremium) {
        hideLoading();

        final Intent intent = new Intent(this, LoginActivity.class);
        // The flag becomes the LoginDialogType that LoginActivity.onCreate reads back from
        // EXTRA_DIALOG_TYPE.
        final LoginDialogType loginDialogType = inBizPremium
                ? LoginDialogType.BUSINESS_PREMIUM_MEMBER_EXPLAIN
                : LoginDialogType.NO_MEMBER_EXPLAIN;
        intent.putExtra(LoginActivity.EXTRA_DIALOG_TYPE, loginDialogType.getValue());
        startActivity(intent);
        // This activity finishes, so the login screen replaces it.
        finish();
    }
}
