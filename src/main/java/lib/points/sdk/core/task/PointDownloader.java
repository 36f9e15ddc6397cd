/*
 * Refreshes the member's point info over HTTP on the given executor and reports the outcome
 * through a Callback on the main thread. start hands download to the executor. download builds the
 * point_info URL from the API base and the member's club number, makes a blocking call, and parses
 * the JSON body. It then maps the result code to exactly one of onRegisterResult, onCardLoaded or
 * onError. On success the point info goes into the shared MemberInfo before the club-number change
 * flags are worked out.
 */
package lib.points.sdk.core.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixvano.android.dpointsdk.datamodel.jsonmodel.PointInfoJsonModel;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.normal.PointInfoUnit;

import java.util.concurrent.Executor;

import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.member.MemberInfo;
import dpoint.sdk.internal.core.type.ApiResultCode;
import lib.points.sdk.core.error.ErrorInfo;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the member's point info again (/dpoint_sdk/point_info) and keeps it, telling the callback
 * (on the main thread) what came: the card loaded (and whether the club number, or with it the
 * card number kept, changed since the last refresh), the member is no longer one (not a member:
 * registered true; business member: false), or an error. A call that got no answer is tried once
 * more when the callback allows. With the sign-in check required, a reply for another club number
 * than the member's is an error.
 */
public class PointDownloader {
    public static final String TAG = PointDownloader.class.getSimpleName();

    /** What a refresh found. */
    public interface Callback {
        /**
         * Called with true for ERR_NO_MEMBER and with false for ERR_BUSINESS_PREMIUM.
         */
        void onRegisterResult(boolean registered);

        /**
         * The first flag means a saved club number exists and differs from the reply's; the second
         * also needs a kept card number.
         */
        void onCardLoaded(boolean cardNumberChanged, boolean netCardNumberChanged);

        /**
         * Read on the executor thread when the refresh begins; true allows one repeat of a call
         * that got no HTTP status.
         */
        boolean isRetryable();

        /**
         * canRetry comes from the ErrorInfo for a non-200 or unrecognised reply, and is false for
         * error result codes and for rejected point info.
         */
        void onError(@NonNull ErrorInfo errorInfo, boolean canRetry);
    }

    private final Context context;
    private final Callback callback;
    private final boolean authCheckRequired;
    private final Executor executor;
    /**
     * Bound to the main looper, so every callback runs on the UI thread whatever thread runs
     * download.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public PointDownloader(@NonNull Context context, @NonNull Callback callback, boolean authCheckRequired,
            @NonNull Executor executor) {
        this.context = context;
        this.callback = callback;
        this.authCheckRequired = authCheckRequired;
        this.executor = executor;
    }

    public void start() {
        executor.execute(() -> download(callback.isRetryable()));
    }

    /**
     * Blocks on the network, so it must stay off the main thread; retry is true only on the first
     * attempt, so the recursion is at most one level deep.
     */
    private void download(boolean retry) {
        final SdkContext sdk = SdkContext.instance;
        final MemberInfo member = sdk.getMemberInfo();
        final HttpUrl url = HttpUrl.get(sdk.getApiBaseUrl()).newBuilder()
                .addPathSegments("dpoint_sdk/point_info")
                .addQueryParameter("club_no", member.getClubNumber())
                .build();
        final OkHttpClient client = app.network.LocalApiBase.Companion.install(new OkHttpClient.Builder()).build();
        // Stays 0 only when the call threw before response.code() ran; a failure while reading or
        // parsing the body keeps the real status and is not retried.
        int status = 0;
        PointInfoJsonModel model = null;
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            status = response.code();
            if (response.isSuccessful() && response.body() != null) {
                // Gson throws on a body that is not valid JSON, which is logged below and leaves
                // model null.
                model = new Gson().fromJson(response.body().string(), PointInfoJsonModel.class);
            }
        } catch (Exception e) {
            Log.w(TAG, "point info failed", e);
        }
        // Example: a timeout leaves status 0, so with retry true the call is made once more with
        // retry false; a second timeout falls through to onError with status 0.
        if (status == 0 && retry) {
            download(false);
            return;
        }
        final String resultCode = model != null && model.getCommon() != null ? model.getCommon().mResultCode : null;
        final ApiResultCode code = ApiResultCode.fromCode(resultCode);
        final ErrorInfo error = new ErrorInfo(status, resultCode);
        // A 200 reply without a recognised result code is handled like an HTTP failure.
        if (status != 200 || code == null) {
            main.post(() -> callback.onError(error, error.isNetworkError()));
            return;
        }
        switch (code) {
            case ERR_NO_MEMBER:
                main.post(() -> callback.onRegisterResult(true));
                return;
            case ERR_BUSINESS_PREMIUM:
                main.post(() -> callback.onRegisterResult(false));
                return;
            case API_RESULT_OK:
                break;
            default:
                // Any other recognised code is an error that is never offered a retry.
                main.post(() -> callback.onError(error, false));
                return;
        }
        final PointInfoUnit info = model.getPointInfo();
        final String clubNumber = info == null || info.getDPointClubInfo() == null ? null
                : info.getDPointClubInfo().getDPointClubNo();
        // Rejects missing or invalid point info and, when authCheckRequired, a reply for another
        // club number; TextUtils.equals treats two nulls as equal.
        if (info == null || info.isInvalid() || (authCheckRequired && !TextUtils.equals(clubNumber, member.getClubNumber()))) {
            main.post(() -> callback.onError(error, false));
            return;
        }
        member.setPointInfo(info);
        final String saved = member.getSavedClubNumber();
        // An empty saved club number counts as no change, so the first refresh reports false; e.g.
        // saved "111" with reply "222" gives true.
        final boolean cardNumberChanged = !TextUtils.isEmpty(saved) && !saved.equals(clubNumber);
        final boolean netCardNumberChanged = cardNumberChanged && !TextUtils.isEmpty(member.getCardNumber());
        main.post(() -> callback.onCardLoaded(cardNumberChanged, netCardNumberChanged));
    }
}
