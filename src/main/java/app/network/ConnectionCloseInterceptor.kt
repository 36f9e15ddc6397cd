/*
 * With this header, the server and OkHttp close the connection after each response instead of
 * pooling it for reuse.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * リクエストのヘッダにConnection: closeを追加するインターセプタ。
 */
class ConnectionCloseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("Connection", "close")
        return chain.proceed(request.build())
    }
}
