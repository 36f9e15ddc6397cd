/*
 * Fetches http and https image URIs for Picasso through the downloader. load turns the network
 * policy bits into an OkHttp Cache-Control header and sends the request. It then marks the result
 * as NETWORK or DISK from whether a cache response exists. An unsuccessful response, or an empty
 * cached body, closes the body and throws an IOException. A network download with a known size is
 * reported to the stats handler.
 */
package com.squareup.picasso

import android.net.NetworkInfo
import android.os.Handler
import com.squareup.picasso.Picasso.LoadedFrom.DISK
import com.squareup.picasso.Picasso.LoadedFrom.NETWORK
import okhttp3.CacheControl
import java.io.IOException

internal open class NetworkRequestHandler internal constructor(
    private val downloader: Downloader,
    private val stats: Stats
) : RequestHandler() {

    override fun canHandleRequest(data: Request): Boolean {
        val scheme = data.uri.scheme
        // The comparison is case-sensitive and a null scheme matches neither, so such URIs are
        // declined.
        return "http" == scheme || "https" == scheme
    }

    override val retryCount: Int
        get() = 2

    @Throws(IOException::class)
    override fun load(request: Request, networkPolicy: Int): Result? {
        // Policy bits: 4 forces the cache, 1 sets no-cache, 2 sets no-store.
        val cacheControl: CacheControl? = when {
            // Zero sends no header at all, and bit 4 wins over the others: policy 5 gives
            // FORCE_CACHE, while policy 3 builds "no-cache, no-store".
            networkPolicy == 0 -> null
            (networkPolicy and 4) != 0 -> CacheControl.FORCE_CACHE
            else -> with(CacheControl.Builder()) {
                if ((networkPolicy and 1) != 0) {
                    noCache()
                }
                if ((networkPolicy and 2) != 0) {
                    noStore()
                }
                build()
            }
        }

        val okHttpRequest = okhttp3.Request.Builder()
            .url(request.uri.toString())
            .apply {
                if (cacheControl != null) {
                    val value = cacheControl.toString()
                    // An empty value comes from a builder with no directives, e.g. policy 8, and
                    // then the header is removed instead of sent empty.
                    if (value.isEmpty()) {
                        removeHeader("Cache-Control")
                    } else {
                        header("Cache-Control", value)
                    }
                }
            }
            .build()

        val response = downloader.load(okHttpRequest)
        // The !! throws NullPointerException if the downloader returns a response without a body.
        val body = response.body!!

        if (!response.isSuccessful) {
            body.close()
            throw ResponseException(response.code)
        }

        // Any attached cache response counts as DISK, including a conditional hit that was
        // revalidated over the network.
        val loadedFrom = if (response.cacheResponse == null) NETWORK else DISK

        // contentLength is -1 when unknown, so only an explicit zero fails here, and unknown
        // lengths pass through.
        if (loadedFrom == DISK && body.contentLength() == 0L) {
            body.close()
            throw ContentLengthException()
        }
        if (loadedFrom == NETWORK && body.contentLength() > 0) {
            val size = body.contentLength()
            // Reports the downloaded byte count to the stats handler.
            val handler: Handler = stats.handler
            handler.sendMessage(handler.obtainMessage(4, size))
        }
        return Result(body.source(), loadedFrom)
    }

    /**
     * A null NetworkInfo means connectivity is unknown, and a retry is still allowed.
     */
    override fun shouldRetry(networkInfo: NetworkInfo?): Boolean = networkInfo == null || networkInfo.isConnected

    internal class ResponseException     (val responseCode: Int) :
        IOException("HTTP ${responseCode}") {
        val networkPolicy: Int = 0
    }

    internal open class ContentLengthException :
        IOException("Received response with 0 content-length header.")
}
