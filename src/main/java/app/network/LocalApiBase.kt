package app.network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Sends a request to the server named by the system property `lorrovia.api.base` (its scheme, host
 * and port, e.g. a local stand-in), keeping path and query; the host the code asked for goes along
 * in the Host header. The property is read on every request; while it is unset or not an http(s)
 * URL, requests go to the hosts in ApiUrls unchanged.
 */
class LocalApiBase : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url
        val target = url.newBuilder()
            .scheme(base.scheme)
            .host(base.host)
            .port(base.port)
            .build()
        return chain.proceed(
            request.newBuilder()
                .url(target)
                .header("Host", url.host)
                .build()
        )
    }

    companion object {
        const val PROPERTY = "lorrovia.api.base"

        fun install(builder: OkHttpClient.Builder): OkHttpClient.Builder {
            return builder.addInterceptor(LocalApiBase())
        }
    }
}
