/*
 * Starts one point-info download as soon as it is created. On the main thread it then stores a
 * good reply in the member info, passes the result (null on any failure) to CardActivity's card
 * fragment, and asks the activity to remove it. Retaining the instance lets the pending post reach
 * the new activity when the activity is re-created.
 */
package com.ixvano.android.dpointsdk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixvano.android.dpointsdk.activity.CardActivity;
import com.ixvano.android.dpointsdk.datamodel.jsonmodel.PointInfoJsonModel;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.normal.PointInfoUnit;
import com.point.android.sdk.enums.ResultCode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.member.MemberInfo;
import dpoint.sdk.internal.core.util.SdkLog;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 中間画面: a fragment without a view, kept across re-creation, that reads the member's point info
 * from the point API while the card shows, then hands it to the CardFragment and removes itself.
 */
public class CardTaskFragment extends Fragment {
    public static final String TAG = CardTaskFragment.class.getSimpleName();

    /**
     * Shared by every instance, so downloads run one at a time, in order, on one thread that stays
     * alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        final SdkContext sdk = SdkContext.instance;
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            final PointInfoUnit info = download(sdk);
            main.post(() -> deliver(info));
        });
    }

    /** The member's point info, or null when the request fails or the reply is an error or invalid. */
    @Nullable
    static PointInfoUnit download(SdkContext sdk) {
        final MemberInfo member = sdk.getMemberInfo();
        final HttpUrl url = HttpUrl.get(sdk.getApiBaseUrl()).newBuilder()
                .addPathSegments("dpoint_sdk/point_info")
                .addQueryParameter("club_no", member.getClubNumber())
                .build();
        final OkHttpClient client = app.network.LocalApiBase.Companion.install(new OkHttpClient.Builder()).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                SdkLog.println(Log.WARN, TAG, "point info http " + response.code());
                return null;
            }
            final PointInfoJsonModel model = new Gson().fromJson(response.body().string(), PointInfoJsonModel.class);
            // Any result code other than API_RESULT_OK, or a reply without its common part, counts
            // as a failure even with HTTP success.
            if (model == null || model.getCommon() == null
                    || model.getCommon().getConvertResultCode() != ResultCode.API_RESULT_OK) {
                SdkLog.println(Log.WARN, TAG, "point info result NG");
                return null;
            }
            final PointInfoUnit info = model.getPointInfo();
            // A point info flagged invalid is treated like a missing one, so the card shows its
            // error state.
            return info == null || info.isInvalid() ? null : info;
        } catch (Exception e) {
            // Network and JSON errors end here and yield null like any other failure.
            SdkLog.warn(TAG, "point info failed", e);
            return null;
        }
    }

    private void deliver(@Nullable PointInfoUnit info) {
        // When detached from a CardActivity, the result is dropped and the fragment is not
        // removed.
        if (!(getActivity() instanceof CardActivity)) {
            return;
        }
        final CardActivity activity = (CardActivity) getActivity();
        if (info != null) {
            // Only a good read replaces the stored points, so a failure leaves the earlier ones in
            // place.
            SdkContext.instance.getMemberInfo().setPointInfo(info);
        }
        final CardFragment card = activity.getCardFragment();
        if (card != null) {
            // Null is passed on too, so the card can show its error.
            card.onPointInfoLoaded(info);
        }
        // Removed even when no card fragment took the result.
        activity.removeTaskFragment();
    }
}
