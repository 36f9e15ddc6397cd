package lib.sdk.internal.core.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.ixvano.android.dpointsdk.datamodel.StoreData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import dpoint.sdk.internal.core.manager.SdkContext;

/**
 * Downloads one of the SDK's config files (StoreData JSON) off the main thread: onConnected once
 * connected (it reads the status into responseCode and, on 200, the file into storeData, null when
 * it does not parse), onResultCode with -1 when no connection could be made.
 */
public abstract class ConfigTask extends AsyncTask<Void, Void, Void> {
    public static final String TAG = ConfigTask.class.getSimpleName();

    protected final Context context;
    protected final String url;
    public int responseCode = -1;
    public StoreData storeData;

    protected ConfigTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    protected Void doInBackground(Void... params) {
        final HttpURLConnection connection;
        try {
            connection = open(url);
            connection.connect();
        } catch (IOException e) {
            Log.w(TAG, "config download failed: " + url, e);
            onResultCode(-1);
            return null;
        }
        try {
            onConnected(connection);
        } finally {
            connection.disconnect();
        }
        return null;
    }

    public void onResultCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void onConnected(HttpURLConnection connection) {
        try {
            responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                storeData = new Gson().fromJson(new String(read(connection.getInputStream()), StandardCharsets.UTF_8), StoreData.class);
            }
        } catch (Exception e) {
            Log.w(TAG, "config file unreadable: " + url, e);
            storeData = null;
        }
    }

    /**
     * Opens the URL (relative ones against the SDK's API base); while the system property
     * lorrovia.api.base names a server (a local stand-in), the request goes there with the host
     * asked for in its Host header, as the app's OkHttp clients do through LocalApiBase.
     */
    public static HttpURLConnection open(String address) throws IOException {
        URL target = new URL(new URL(SdkContext.instance.getApiBaseUrl() + "/"), address);
        final String host = target.getHost();
        final String base = System.getProperty(app.network.LocalApiBase.PROPERTY);
        if (base != null && base.startsWith("http")) {
            final URL b = new URL(base);
            target = new URL(b.getProtocol(), b.getHost(), b.getPort(), target.getFile());
        }
        final HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setRequestProperty("Host", host);
        return connection;
    }

    public static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
