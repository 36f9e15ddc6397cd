/*
 * Downloads the member's point info once on creation on its own thread and keeps the HTTP status
 * and parsed reply in fields. Then, on the main thread, it removes itself and maps the outcome to
 * exactly one CardSettingView callback. The checks run in order: a non-200 status or unknown
 * result code is an error, and OK with good point info stores it and reports login success. A
 * temporary-card error has its own callback, and every other code depends on the member-check
 * argument.
 */
package com.ixvano.android.dpointsdk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixvano.android.dpointsdk.datamodel.jsonmodel.PointInfoJsonModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dpoint.sdk.internal.core.error.ApiError;
import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.type.ApiResultCode;
import dpoint.sdk.internal.core.type.ShowMemberCheckType;
import dpoint.sdk.internal.core.ui.contract.CardSettingView;
import dpoint.sdk.internal.core.util.SdkLog;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The card setting's check of the signed-in member, without a view and kept across re-creation:
 * reads the member's point info and tells the CardSettingView what came of it. A non-member or
 * business member is sent to log in again while the member check is on (ARG_SHOW_MEMBER_CHECK),
 * else is told the SDK does not support them.
 */
public class HttpTaskFragment extends Fragment {
    public static final String TAG = HttpTaskFragment.class.getSimpleName();
    public static final String ARG_MESSAGE_TYPE = TAG + "_001";
    public static final String ARG_SHOW_MEMBER_CHECK = TAG + "_002";

    /**
     * Zero when the request threw, which then counts as an error.
     */
    private int httpStatus;
    /**
     * Null unless a 2xx reply had a body.
     */
    private PointInfoJsonModel model;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        final SdkContext sdk = SdkContext.instance;
        final Handler main = new Handler(Looper.getMainLooper());
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            download(sdk);
            // deliver reads the fields written on the worker thread after this post.
            main.post(this::deliver);
        });
        // shutdown lets the queued task finish and then ends the thread.
        executor.shutdown();
    }

    private void download(SdkContext sdk) {
        final HttpUrl url = HttpUrl.get(sdk.getApiBaseUrl()).newBuilder()
                .addPathSegments("dpoint_sdk/point_info")
                .addQueryParameter("club_no", sdk.getMemberInfo().getClubNumber())
                .build();
        final OkHttpClient client = app.network.LocalApiBase.Companion.install(new OkHttpClient.Builder()).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            httpStatus = response.code();
            if (response.isSuccessful() && response.body() != null) {
                model = new Gson().fromJson(response.body().string(), PointInfoJsonModel.class);
            }
        } catch (Exception e) {
            SdkLog.warn(TAG, "member check failed", e);
            httpStatus = 0;
        }
    }

    private void deliver() {
        if (!(getActivity() instanceof CardSettingView)) {
            return;
        }
        final CardSettingView view = (CardSettingView) getActivity();
        // Removed before reporting, with state loss allowed so removal still works after the
        // activity saved its state.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        final String resultCode = model != null && model.getCommon() != null ? model.getCommon().mResultCode : null;
        final ApiResultCode code = ApiResultCode.fromCode(resultCode);
        // Only 200 passes, so another 2xx status or a failed request is reported as an error
        // together with the raw result code, which may be null.
        if (httpStatus != 200 || code == null) {
            view.onPointInfoError(new ApiError(httpStatus, resultCode));
            return;
        }
        switch (code) {
            case API_RESULT_OK:
                // A reply that says OK but lacks usable point info is still an error, and nothing
                // is stored.
                if (model.getPointInfo() == null || model.getPointInfo().isInvalid()) {
                    view.onPointInfoError(new ApiError(httpStatus, resultCode));
                    return;
                }
                SdkContext.instance.getMemberInfo().setPointInfo(model.getPointInfo());
                view.onLoginSucceed();
                return;
            case ERR_TEMP_CARD_INVALID:
                view.onTempCardInvalid();
                return;
            default:
                // Without the argument, the SDK's default member-check setting decides;
                // requireArguments throws when the fragment has no arguments.
                final boolean memberCheck = requireArguments().getBoolean(ARG_SHOW_MEMBER_CHECK,
                        ShowMemberCheckType.getDefault().getValue());
                if (memberCheck) {
                    view.onRequestAnotherLogin(code);
                } else {
                    view.onUnSupportedUserLogin();
                }
        }
    }
}
