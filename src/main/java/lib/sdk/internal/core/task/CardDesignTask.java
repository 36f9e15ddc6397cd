/*
 * Downloads one card design's image on the AsyncTask worker thread into the LocalStorage
 * directory. On a 200 reply it writes the file and records its path in the design object. A
 * CountDownCallback, if one was set before execution, is told the task ended whatever the outcome,
 * so a waiting command can count its tasks down.
 */
package lib.sdk.internal.core.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ixvano.android.dpointsdk.datamodel.CardDesignPreferenceData;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;

import lib.sdk.internal.core.service.CountDownCallback;
import lib.sdk.internal.core.storage.LocalStorage;

/** Downloads one card design's image into the SDK's files; on success the design gets its file path. The callback hears when it ends. */
public class CardDesignTask extends AsyncTask<Void, Void, Void> {
    public static final String TAG = CardDesignTask.class.getSimpleName();

    private final Context context;
    private final CardDesignPreferenceData data;
    /**
     * Optional and not final; it has to be set before execute for the end to be reported.
     */
    private CountDownCallback callback;

    public CardDesignTask(Context context, CardDesignPreferenceData data) {
        this.context = context;
        this.data = data;
    }

    public void setCallback(CountDownCallback callback) {
        this.callback = callback;
    }

    public CardDesignPreferenceData getCardDesignData() {
        return data;
    }

    @Override
    protected Void doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            // Relative URLs are resolved against the SDK's API base by ConfigTask.open.
            connection = ConfigTask.open(data.getUrl());
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Named by design id, so a later download of the same design overwrites it.
                final File file = new File(new LocalStorage(context).dir, "card_" + data.getId());
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(ConfigTask.read(connection.getInputStream()));
                }
                // The path is set only after the full write succeeds; a non-200 reply or any
                // failure leaves the old path.
                data.setFilePath(file.getPath());
            }
        } catch (Exception e) {
            Log.w(TAG, "card design download failed: " + data.getUrl(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Runs on success, failure and exceptions alike, so a latch counts down exactly once
            // per task.
            if (callback != null) {
                callback.onFinished();
            }
        }
        return null;
    }
}
