package lib.points.sdk.core.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.point.android.sdk.R;

import java.util.List;

import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.member.MemberInfo;
import dpoint.sdk.internal.core.type.ApiResultCode;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One call of the point API for the signed-in member, off the main thread; its reply (HTTP status,
 * result code, data) is read in onPostExecute. Made with a list, it reads the member's service
 * contracts (/dpoint_sdk/contract; the list names the services asked about, null: all), and tells
 * whether the SDK had already registered the member before.
 */
public class ApiTask extends AsyncTask<Void, Void, Void> {
    public static final String TAG = ApiTask.class.getSimpleName();

    @NonNull
    public final Context mContext;
    private final String mPath;
    @Nullable
    private final List mList;
    public int mHttpResultCode;
    @Nullable
    public ApiResultCode mApiResultCode;
    public boolean mAlreadyRegistered;
    @Nullable
    private JsonObject mResponse;

    public ApiTask(@NonNull Context context, @Nullable List list) {
        this(context, "dpoint_sdk/contract", list);
    }

    protected ApiTask(@NonNull Context context, @NonNull String path, @Nullable List list) {
        mContext = context;
        mPath = path;
        mList = list;
    }

    /** Adds the call's own query parameters. */
    protected void addParams(@NonNull HttpUrl.Builder url) {
    }

    /** Reads the data of a reply whose result code is OK (worker thread). */
    protected void onResponse(@NonNull JsonObject data) {
    }

    @Override
    protected Void doInBackground(Void... params) {
        final SdkContext sdk = SdkContext.instance;
        final MemberInfo member = sdk.getMemberInfo();
        mAlreadyRegistered = member.isRegistered();
        final HttpUrl.Builder url = HttpUrl.get(sdk.getApiBaseUrl()).newBuilder()
                .addPathSegments(mPath)
                .addQueryParameter("club_no", member.getClubNumber());
        if (mList != null) {
            for (Object service : mList) {
                url.addQueryParameter("service", String.valueOf(service));
            }
        }
        addParams(url);
        final OkHttpClient client = app.network.LocalApiBase.Companion.install(new OkHttpClient.Builder()).build();
        try (Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            mHttpResultCode = response.code();
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            final JsonElement reply = JsonParser.parseString(response.body().string());
            if (!reply.isJsonObject() || !reply.getAsJsonObject().has("common")) {
                return null;
            }
            mResponse = reply.getAsJsonObject();
            final JsonElement code = mResponse.getAsJsonObject("common").get("result_code");
            mApiResultCode = code == null ? null : ApiResultCode.fromCode(code.getAsString());
            if (mApiResultCode == ApiResultCode.API_RESULT_OK && mResponse.has("data")) {
                onResponse(mResponse.getAsJsonObject("data"));
            }
        } catch (Exception e) {
            Log.w(TAG, mPath + " failed", e);
            mHttpResultCode = 0;
        }
        return null;
    }

    @Override
    public void onPostExecute(Void nothing) {
    }

    /** The reply, or null when none could be read. */
    @Nullable
    public JsonObject getResponse() {
        return mResponse;
    }

    /** The message of a failed call, or 0 when it succeeded. */
    public int getErrorMessageId() {
        return mHttpResultCode == 200 && mApiResultCode != null ? 0 : R.string.dpoint_sdk_point_error;
    }

    /** The dialog shown for a failed call: the HTTP status (0: no answer), or -1 when it succeeded. */
    public int getDialogId() {
        return getErrorMessageId() == 0 ? -1 : mHttpResultCode;
    }
}
