/*
 * Fetches a URL with an HTTP GET on a background thread and reports the body to a callback.
 * execute queues a task on a single-thread executor, so requests run one at a time in submission
 * order. The task calls getUrl, which returns the body for a 200 response and null for any other
 * status or I/O failure. It then calls onPostExecute with a valid body, or onCancelled otherwise,
 * on the executor's thread rather than the caller's thread.
 */
package com.lanretix.android.ast.client.nativeapirequest;

import com.appdynamics.eumagent.runtime.q_2;
import com.lanretix.android.ast.client.LogUtil;
import com.lanretix.android.ast.client.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeAPIRequestHttpConnection {

    /**
     * Set once by the constructor and shared by every task this instance queues.
     */
    private AsyncCallback _asyncCallback = null;
    /**
     * One worker thread serves every execute call on this instance, so a slow request delays every
     * request queued after it.
     */
    public ExecutorService executorService = Executors.newSingleThreadExecutor();

    public interface AsyncCallback{
        void onPostExecute(String result);
        void onCancelled();
    }

    public NativeAPIRequestHttpConnection(AsyncCallback asyncCallback) {
         _asyncCallback = asyncCallback;
    }

    private String getUrl(String strUrl) {
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        InputStreamReader isr = null;
        InputStream is = null;
        try {
            URL url = new URL(strUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            connection.setDoInput(true);

            // Each network step is bracketed by q_2 calls; on failure the IOException goes to
            // q_2.e and is rethrown, so the outer catch still logs it and getUrl returns null.
            q_2.k(connection);
            try {
                connection.connect();
                q_2.m(connection);
            } catch (IOException e) {
                q_2.e(connection, e);
                throw e;
            }
            q_2.k(connection);
            int responseCode;
            try {
                responseCode = connection.getResponseCode();
                q_2.l(connection);
            } catch (IOException e) {
                q_2.e(connection, e);
                throw e;
            }
            // Any status other than 200 falls through to the final return null, and the caller
            // treats that the same as a failure.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = q_2.c(connection);
                isr = new InputStreamReader(is);
                reader = new BufferedReader(isr);
                StringBuilder result = new StringBuilder();
                String str;
                // readLine strips line terminators, so a two-line body "a\nb" comes back as "ab".
                while ((str = reader.readLine()) != null) {
                    result.append(str);
                }
                LogUtil.d("#debug#", "httpGet ResponseCode:" + responseCode);
                return result.toString();
            }
        } catch (SocketTimeoutException e) {
            LogUtil.d("#debug#", "httpGet Timeout:" + e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (IOException e) {
            LogUtil.d("#debug#", "httpGet IOException:" + e.getMessage());
            LogUtil.printStackTrace(e);
        } finally {
            // The connection is disconnected first, and then the readers are closed from outermost
            // to innermost; a close failure is only logged and does not change the value already
            // chosen for return.
            if (connection != null) {
                connection.disconnect();
            }
            try {
                if (reader != null){
                    reader.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                LogUtil.printStackTrace(e);
            }
        }
        return null;
    }

    public void execute(final String param){
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    String json = getUrl(param);
                    // A body that Util.isStringValid rejects, including the null from a failed
                    // fetch, is reported through onCancelled, not onPostExecute.
                    if (Util.isStringValid(json)){
                        _asyncCallback.onPostExecute(json);
                    } else {
                        _asyncCallback.onCancelled();
                    }
                } catch (Exception e){
                    LogUtil.printStackTrace(e);
                    _asyncCallback.onCancelled();
                }
            }
        });
    }
}
