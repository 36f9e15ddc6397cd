package dh;

import android.content.Context;

import app.device2.LogMonitoringHeaderInterceptor;
import app.network.ApiClient;
import app.network.ApiUrls;
import jp.co.lorrovia.domain.scenes.logmonitoring.LogHeaderModel;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Application module: the HTTP client and the Retrofit services. Base URLs come from ApiUrls;
 * ApiClient's client redirects them when the local-server setting is present.
 */
public final class e_2 {

  public e_2() {}

  public ApiUrls a() {
    return new ApiUrls();
  }

  public ApiClient b(Context context, LogHeaderModel logHeaderModel) {
    return new ApiClient(context, new LogMonitoringHeaderInterceptor(logHeaderModel));
  }

  /**
   * A Retrofit service on the given base URL, over the given client, reading JSON with Gson (a
   * String reply, such as the store map's HTML page, is read as it is).
   */
  public <T> T c(Class<T> service, String baseUrl, OkHttpClient client) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service);
  }
}
