package event.api

import app.result.StoreState

/**
 * イベント API クライアントインターフェース
 */
interface EventApi {
    /**
     * イベント詳細を取得する(API専用)
     *
     * @param eventId イベントID
     */
    fun fetchEventInfo(eventId: String): Any?

    /**
     * イベント紹介・詳細アドレスを取得する(API専用)
     *
     * @param url 取得対象
     */
    suspend fun requestEventDetail(url: StoreState): String?
}
