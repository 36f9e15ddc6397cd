/*
 * Downloads an animated image with OkHttp on the AsyncTask worker thread and decodes it into a
 * Movie, handing the result and its source URL to the listener on the main thread.
 */
package lib.sdk.core.base.gif;

import android.graphics.Movie;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Reads an animated image from its URL off the main thread; the listener gets it (null on failure) with its source. */
public class GifLoadTask extends AsyncTask<Void, Void, Movie> {

    public interface LoadListener {
        void onLoaded(@Nullable Movie movie, @NonNull String source);
    }

    private final String source;
    private final LoadListener listener;

    public GifLoadTask(@NonNull String source, @NonNull LoadListener listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    protected Movie doInBackground(Void... nothing) {
        final OkHttpClient client = app.network.LocalApiBase.Companion.install(new OkHttpClient.Builder()).build();
        // A failed status, a missing body or any exception while fetching or decoding all yield
        // null rather than an error.
        try (Response response = client.newCall(new Request.Builder().url(source).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // The whole body is read into memory before decoding starts.
            return Movie.decodeStream(new ByteArrayInputStream(response.body().bytes()));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Movie movie) {
        // A cancelled task does not tell the listener.
        if (!isCancelled()) {
            listener.onLoaded(movie, source);
        }
    }
}
