/*
 * Fetches the store resource named in the local config through ConfigTask.open and writes it to a
 * fixed file in LocalStorage. Only after a 200 reply and a complete write does it record the
 * URL-to-file mapping in ResourceStorage and the config's last-modified date in MemberInfo. It can
 * run as an AsyncTask or be called directly through downloadResource.
 */
package lib.sdk.internal.core.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ixvano.android.dpointsdk.datamodel.StoreResourceData;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;

import lib.sdk.internal.core.storage.LocalStorage;
import lib.sdk.internal.core.storage.MemberInfo;

/** Downloads the store's resource file named by the local config; on success it is kept with the config's modified date. */
public class StoreResourceTask extends AsyncTask<Void, Void, Void> {
    public static final String TAG = StoreResourceTask.class.getSimpleName();

    private final Context context;
    private final StoreResourceData data;

    public StoreResourceTask(@NonNull Context context, @NonNull StoreResourceData data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Blocks on the calling thread when called directly instead of through execute.
     */
    public void downloadResource() {
        try {
            final HttpURLConnection connection = ConfigTask.open(data.getStoreResourceUrl());
            try {
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // A fixed file name, so each download replaces the previous resource.
                    final File file = new File(new LocalStorage(context).dir, "store_resource");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(ConfigTask.read(connection.getInputStream()));
                    }
                    final MemberInfo memberInfo = new MemberInfo(context);
                    // Both records are made only after the file is fully written.
                    memberInfo.getResourceStorage().put(data.getStoreResourceUrl(), file.getPath());
                    memberInfo.setResourceUpdateDate(data.getLastModifiedDate());
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Failures are only logged; the stored date stays as it was, so a later comparison
            // still sees the older resource.
            Log.w(TAG, "store resource download failed", e);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        downloadResource();
        return null;
    }
}
