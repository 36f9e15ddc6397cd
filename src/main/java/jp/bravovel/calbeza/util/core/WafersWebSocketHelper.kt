/*
 * Keeps at most one WafersSocket, tied to a one-time code and serial number pair. It turns
 * incoming JSON messages that carry XML into QR settlement models and hands them to a callback.
 * connect() replaces any existing socket unless the same pair is already connected, and
 * disconnect() cancels it and clears the remembered pair. Each WafersSocket opens its socket as
 * soon as it is built and sends a pay-id message on every open. It closes the socket with code
 * 1000 on any message it cannot use, and failures schedule delayed reconnects until the retry
 * limit is reached or disconnect() is called.
 */
package jp.bravovel.calbeza.util.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import logging.AppLogger
import jp.bravovel.calbeza.data.model.QrSettlementInfoModel
import jp.bravovel.calbeza.ui.home.parser.QrSettlementInfoParser
import jp.bravovel.calbeza.util.component.ConcealmentComponent
import jp.bravovel.calbeza.util.helper.DateHelper
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

object WafersWebSocketHelper {
    /**
     * Only connect() and disconnect() write this, and connect() always tears down the previous
     * socket before storing a new one.
     */
    private var wafers: WafersSocket? = null
    /**
     * Together with connectedPaySerNo, records the pair that wafers was opened for, so a repeated
     * connect() with the same pair is ignored; both are cleared on disconnect().
     */
    private var connectedOneTimeCode: String? = null
    private var connectedPaySerNo: String? = null

    /**
     * WafersSocket reads retryInterval, pingInterval and connectTimeout as seconds, so these
     * values mean seconds when callers pass them there.
     */
    const val DEFAULT_RETRY_COUNT = 10
    const val DEFAULT_RETRY_INTERVAL = 3L
    const val DEFAULT_PING_INTERVAL = 3L
    const val DEFAULT_TIMEOUT = 5L

    fun connect(
        oneTimeCode: String,
        serNo: String?,
        wafersCode: String,
        retryCount: Int,
        retryInterval: Long,
        pingInterval: Long,
        callback: WebSocketCallback,
        connectTimeout: Long
    ) {
        runCatching {
            AppLogger.d("[WafersManager] connect() oneTimeCode_$oneTimeCode serNo_$serNo retryCount_$retryCount retryInterval_$retryInterval pingInterval_$pingInterval")
            // Only oneTimeCode and serNo decide here, with null matching null, so a repeated call
            // keeps the running socket with its original callback and settings. Because wafers
            // must also be non-null, a call after a failed construction opens a socket again.
            if (wafers != null && connectedOneTimeCode == oneTimeCode && connectedPaySerNo == serNo) {
                AppLogger.d("requested oneTimeCode and paySerNo was already connected")
                return
            }
            // Cancels the old socket and its pending reconnects before the new pair is recorded
            // and the new socket opens.
            disconnect()

            connectedOneTimeCode = oneTimeCode
            connectedPaySerNo = serNo

            AppLogger.d("[WafersManager] connect() retryCount_$retryCount retryInterval_$retryInterval connectTimeout_$connectTimeout")
            wafers = WafersSocket(
                oneTimeCode,
                serNo,
                wafersCode,
                retryCount,
                retryInterval,
                pingInterval,
                callback,
                connectTimeout
            )
        }
    }

    /**
     * Clears the pair before cancelling, so a later connect() with the same pair opens a fresh
     * socket.
     */
    fun disconnect() {
        AppLogger.d("[WafersManager] disconnect")
        connectedOneTimeCode = null
        connectedPaySerNo = null
        wafers?.disconnect()
        wafers = null
    }

    interface WebSocketCallback {
        fun showWebSocketStatus(status: String, option: String)
        fun recvQuicheMessage(qrSettlementInfo: QrSettlementInfoModel)
    }

    class WafersSocket(
        val oneTimeCode: String,
        val serNo: String?,
        val wafersCode: String,
        val retryCount: Int,
        val retryInterval: Long,
        val pingInterval: Long,
        val callback: WebSocketCallback,
        val connectTimeout: Long
    ) : CoroutineScope {
        /**
         * Retry on connection failure is off, so reconnection happens only through onFailure and
         * reconnect(). Pings every pingInterval seconds let OkHttp notice a dead connection and
         * report it as a failure.
         */
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .pingInterval(pingInterval, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build()
        }

        private val moshiAdapter: JsonAdapter<Message> by lazy {
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(Message::class.java)
        }

        /**
         * Cancelling this job in disconnect() also cancels any reconnect() still waiting in delay.
         * A coroutine launched after that is cancelled before its body runs.
         */
        private val job = Job()
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.IO + job

        private var socket: WebSocket?
        private var isForceClose: Boolean = false
        /**
         * Counts consecutive reconnect attempts since the last successful open; onOpen resets it
         * to 0, and shouldRetry compares it with retryCount.
         */
        private var reconnectCount = 0

        init {
            socket = client.newWebSocket(createRequest(), webSocketCallback())
        }

        enum class Action(val type: String) {
            XML("xml"),
            PAY_ID("payid")
        }

        /**
         * Used for both directions; value defaults to null when the JSON omits it, and an incoming
         * null value causes a close.
         */
        data class Message(
            val action: String,
            val value: String? = null
        )

        /**
         * Malformed or mismatched JSON gives null instead of throwing, and onMessage closes the
         * socket on that null.
         */
        private fun fromJson(text: String): Message? {
            return runCatching {
                moshiAdapter.fromJson(text)
            }.getOrNull()
        }

        /**
         * A null result makes createPayId send an empty string.
         */
        private fun toJson(message: Message): String? {
            return runCatching {
                moshiAdapter.toJson(message)
            }.getOrNull()
        }

        private fun webSocketCallback() = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                AppLogger.d("WafersSocket onOpen")
                // Sent on every open, including each reconnect, so each new session receives the
                // pay-id.
                webSocket.send(createPayId())
                reconnectCount = 0
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                AppLogger.d("WafersSocket onMessage text_$text")
                fromJson(text)?.let { wafersMessage ->
                    wafersMessage.value?.let {
                        // An unknown action string gives null and falls into the close branch
                        // below, as does a payid action arriving from the server.
                        val action = Action.values().find { action ->
                            action.type == wafersMessage.action
                        }

                        if (action == Action.XML) {
                            // When parsing gives null, the socket closes instead of calling back;
                            // only a parsed model reaches recvQuicheMessage.
                            val quicheMsg = QrSettlementInfoParser().parse(wafersMessage.value)
                            if (quicheMsg == null) {
                                AppLogger.d("Wafers get Nothing")
                                webSocket.close(CloseType.NORMAL.statusCode, null)
                                return
                            }
                            callback.recvQuicheMessage(quicheMsg)
                        } else {
                            // XML でなければいったんクローズする
                            webSocket.close(CloseType.NORMAL.statusCode, null)
                        }

                    } ?: webSocket.close(CloseType.NORMAL.statusCode, null) // value が null でもいったんクローズする
                } ?: webSocket.close(CloseType.NORMAL.statusCode, null) // 真っ当な電文でなければいったんクローズする
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                AppLogger.d("WafersSocket onMessage bytes_$bytes")
                super.onMessage(webSocket, bytes) // String 以外が来たらいったんクローズする
                webSocket.close(CloseType.NORMAL.statusCode, null)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                AppLogger.d("WafersSocket onClosing code_$code reason_$reason")
                // Answers the peer's close with 1000 to finish the handshake; a close never leads
                // to a reconnect, because only onFailure schedules one.
                webSocket.close(CloseType.NORMAL.statusCode, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                AppLogger.d("WafersSocket onClosed")
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                AppLogger.d("WafersSocket onFailure response_${response?.code} Throwable_${t.localizedMessage}")
                // With retryCount 10, each failure schedules a reconnect while reconnectCount is 0
                // through 9. After the tenth attempt the count is 10, and nothing more is
                // scheduled unless an open resets it.
                if (shouldRetry()) {
                    runCatching {
                        launch {
                            reconnect()
                        }
                    }
                }
            }
        }

        private fun createRequest(): Request {
            AppLogger.d("WafersSocket createRequest")
            return Request.Builder()
                .url("wss://websocket.example")
                .addHeader(HEADER_KEY_AUTHORIZATION, createApiToken())
                .build()
        }

        private fun shouldRetry(): Boolean {
            AppLogger.d("WafersSocket shouldRetry retryCount_$retryCount,connectCount_$reconnectCount")
            return !isForceClose && retryCount > reconnectCount
        }

        /**
         * Builds a fresh request, so the Authorization token is recomputed for each attempt. The
         * count rises once per attempt, whatever the outcome.
         */
        suspend fun reconnect() {
            // delay counts milliseconds, so retryInterval is converted from seconds, like
            // connectTimeout and pingInterval.
            delay(TimeUnit.SECONDS.toMillis(retryInterval))
            socket = client.newWebSocket(createRequest(), webSocketCallback())
            reconnectCount++
        }

        private fun createApiToken(): String {
            AppLogger.d("WafersSocket createApiToken")
            // The token is the Base64 of DateHelper.now followed by wafersCode, encoded as UTF-8
            // by Kotlin's toByteArray and placed after the Bearer prefix.
            return "Bearer ${ConcealmentComponent.toBase64("${DateHelper.now}$wafersCode".toByteArray())}"
        }

        private fun createPayId(): String {
            AppLogger.d("WafersSocket createPayId")
            // Takes the seven characters at indices 8 to 14 and appends serNo. For example,
            // ABCDEFGHIJKLMNOPQRST with serNo 42 gives IJKLMNO42, while any code shorter than 15
            // sends an empty value even when serNo is set.
            val value =
                if (oneTimeCode.length >= 15) "${oneTimeCode.substring(8, 15)}${serNo.orEmpty()}" else ""
            return toJson(Message(action = Action.PAY_ID.type, value = value)) ?: ""
        }

        fun disconnect() {
            runCatching {
                AppLogger.d("WafersSocket disconnect")
                // cancel() drops the connection at once without a close handshake, and
                // isForceClose keeps shouldRetry false from then on.
                socket?.cancel()
                job.cancel(null)
                isForceClose = true
            }
        }

        enum class CloseType(val statusCode: Int) {
            /**
             * 1000 is the WebSocket normal-closure code, and every close this class starts uses
             * it.
             */
            NORMAL(1000)
        }

        companion object {
            private const val SCHEME_KEY_BEARER = "Bearer"
            private const val HEADER_KEY_AUTHORIZATION = "Authorization"
            private const val LOG_TAG = "WafersSocket"
        }
    }
}
