/*
 * Fetches a new one-time token for the member's club number on a worker thread and wraps it in an
 * OttResult; each failure returns an empty OttResult instead of throwing, so callers test isValid.
 * onPostExecute is empty, so callers override it to get the result.
 */
package lib.points.sdk.core.task;

import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dpoint.sdk.internal.core.manager.SdkContext;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Gets a new one-time token for the member from the point API (/dpoint_sdk/ott); an empty result when that fails. */
public class OttTask extends AsyncTask<Void, Void, OttResult> {
    public static final String TAG = OttTask.class.getSimpleName();

    @Override
    protected OttResult doInBackground(Void... params) {
        final SdkContext sdk = SdkContext.instance;
        final HttpUrl url = HttpUrl.get(sdk.getApiBaseUrl()).newBuilder()
                .addPathSegments("dpoint_sdk/ott")
                .addQueryParameter("club_no", sdk.getMemberInfo().getClubNumber())
                .build();
        final OkHttpClient client = app.network.LocalApiBase.Companion.install(new OkHttpClient.Builder()).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or a missing body gives an empty result, and the status itself is
            // not kept.
            if (!response.isSuccessful() || response.body() == null) {
                return new OttResult();
            }
            // A reply that is not a JSON object throws here and ends in the catch below.
            final JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Missing data or a missing ott leaves the token null, which OttResult treats as none.
            final JsonElement token = reply.has("data") ? reply.getAsJsonObject("data").get("ott") : null;
            return new OttResult(token == null ? null : token.getAsString());
        } catch (Exception e) {
            Log.w(TAG, "ott failed", e);
            return new OttResult();
        }
    }

    @Override
    public void onPostExecute(@Nullable OttResult result) {
    }
}
