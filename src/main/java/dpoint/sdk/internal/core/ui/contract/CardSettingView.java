package dpoint.sdk.internal.core.ui.contract;

import androidx.annotation.NonNull;

import dpoint.sdk.internal.core.error.ApiError;
import dpoint.sdk.internal.core.type.ApiResultCode;

/** The card setting screen, as its HttpTaskFragment reports the member check to it. */
public interface CardSettingView {
    void onLoginSucceed();

    boolean isActivityResumed();

    void onTempCardInvalid();

    void onUnSupportedUserLogin();

    void onPointInfoError(@NonNull ApiError error);

    void onRequestAnotherLogin(ApiResultCode responseCode);
}
