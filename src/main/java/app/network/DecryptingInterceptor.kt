/*
 * Checks connectivity, runs the call, then rebuilds the response around a body that is either
 * AES-decrypted or passed through as text. Error statuses are never decrypted.
 */
package app.network

import android.content.Context
import app.error.AuthException
import jp.co.lorrovia.utils.AesCrypto
import jp.co.lorrovia.utils.DeviceUtils
import app.network.ApiClient.DecryptException
import app.network.ApiClient.SorryHtmlException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.net.HttpURLConnection.HTTP_OK
import java.util.Locale

/**
 * レスポンスのボディを復号化するインターセプタ。
 */
class DecryptingInterceptor(
    private val context: Context,
    private val mApiEncKey: String,
    private val decrypt: Boolean,
) : Interceptor {

    /**
     * Defaults the key to AesCrypto.firstKey; ApiClient uses this form.
     */
    constructor(context: Context, decrypt: Boolean) : this(context, AesCrypto.firstKey, decrypt)

    override fun intercept(chain: Interceptor.Chain): Response {
        val isConnected = DeviceUtils.isNetworkConnected(context)
        if (!isConnected) {
            throw IOException("ネットワーク無効エラー:${chain.request().url}")
        }
        val url = chain.request().url.toString()
        // エラーハンドリング
        val response = runCatching {
            chain.proceed(chain.request())
        }.recoverCatching {
            throw IOException("通信エラー(タイムアウトなど):${chain.request().url}", it)
        }.getOrThrow()

        val headers = response.headers

        val body = response.body ?: throw AuthException()

        val mediaType = body.contentType()
        // string() consumes the body, so each return path attaches a fresh body built from
        // rawJson.
        val rawJson = body.string()

        // Error レスポンスの場合。例：404。
        if (response.code >= 400) {
            // For status 400 and above, the raw text is returned undecrypted; a 404 body, for
            // example, arrives as the server sent it.
            return response.newBuilder()
                .body(rawJson.toResponseBody(mediaType))
                .build()
        }
        val body2 = when {
            decrypt -> {
                try {
                    AesCrypto.decryptAes(rawJson, mApiEncKey)
                } catch (e: Exception) {
                    // A failed decrypt on any status other than 200, such as 201, throws
                    // DecryptException. On a 200, only an HTML content type yields
                    // SorryHtmlException.
                    if (response.code != HTTP_OK) {
                        throw DecryptException()
                    }
                    if (mediaType?.toString()?.lowercase(Locale.ROOT)?.contains("text/html") == true) {
                        // 復号化できないSORRYページ(HTML)が返ってきた場合
                        throw SorryHtmlException()
                    } else {
                        throw DecryptException()
                    }
                }
            }
            else -> rawJson
        }

        return response.newBuilder()
            .body(body2.toResponseBody(mediaType))
            .build()
    }
}
