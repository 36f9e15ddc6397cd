/*
 * Builds one base OkHttp client in init, then derives decrypting and plain variants from it. Each
 * variant adds DecryptingInterceptor after the base interceptors and shares the base client's
 * connection pool and dispatcher.
 */
package app.network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.IOException
import java.util.concurrent.TimeUnit

class ApiClient(private val context: Context, logMonitoringHeaderInterceptor: Interceptor) {
    val httpClient: OkHttpClient

    fun newDecryptingClient(): OkHttpClient {
        return httpClient.newBuilder()
            .addInterceptor(DecryptingInterceptor(context, true))
            .build()
    }

    fun newPlainClient(): OkHttpClient {
        return httpClient.newBuilder()
            .addInterceptor(DecryptingInterceptor(context, false))
            .build()
    }

    /**
     * Both extend IOException, so OkHttp reports them as ordinary call failures.
     */
    class DecryptException : IOException("Decrypt Error")
    class SorryHtmlException : IOException("SorryHtml Error")

    companion object {}

    init {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(32L, TimeUnit.SECONDS)
            .writeTimeout(32L, TimeUnit.SECONDS)

        // Passing this before httpClient is assigned works because the verifier reads httpClient
        // only during a TLS handshake.
        val hostNameVerifier = SslHostnameVerifier(this)
        builder.hostnameVerifier(hostNameVerifier)

        LocalApiBase.install(builder)
        builder.addInterceptor(logMonitoringHeaderInterceptor)

        httpClient = builder.build()
    }
}
