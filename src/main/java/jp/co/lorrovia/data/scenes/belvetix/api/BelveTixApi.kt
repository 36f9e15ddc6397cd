/*
 * Serves the stamp rally's remote data by calling three Retrofit services and turning each
 * callback-style Call into a suspend result. The private await adapts enqueue to a coroutine. Each
 * override builds a request, awaits it and returns one field of the reply, or the reply itself.
 * Replies whose failure carries a stamp rally success body are recovered by await and returned as
 * answers. The app version is read from the context at each use and sent with the stock and QR
 * stamp requests. The class holds no mutable state of its own.
 */
package jp.co.lorrovia.data.scenes.belvetix.api

import android.content.Context
import app.analytics.BaseLogger
import app.analytics.Beacon
import app.analytics.BelveTix
import app.analytics.BelveTixStore
import app.analytics.Config
import app.analytics.Store
import app.belvetix.BeaconId
import javax.inject.Inject
import app.error.ErrorBodyException
import app.location.ShopInfo
import app.log.LogItemBase
import app.log.LogItemList
import app.model.base3.QrStampRequest
import app.network.ApiClient
import app.network.callback.ApiCallback
import jp.co.lorrovia.data.scenes.belvetix.api.service.BelveTixApli2ApiService
import jp.co.lorrovia.data.scenes.belvetix.api.service.BelveTixWwwApiService
import jp.co.lorrovia.data.scenes.belvetix.api.stampstock.StampStockRequest
import jp.co.lorrovia.data.scenes.zenrin.api.service.ZenrinApiService
import jp.co.lorrovia.utils.WebUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call

/**
 * The stamp rally's remote source: rally list and settings from the www host, stamp stock, QR
 * stamps, external ids and client logs from apli2, and the shops around a position or matching a
 * keyword from the store map host.
 */
class BelveTixApi @Inject constructor(
    private val context: Context,
    private val apli2ApiService: BelveTixApli2ApiService,
    private val wwwApiService: BelveTixWwwApiService,
    private val zenrinApiService: ZenrinApiService,
    private val okHttpSingleton: ApiClient,
) : sync.store.RemoteSource {

    // ApiCallback hands a stamp rally reply with RESULT 1-9 on as ErrorBodyException; RESULT 1 is
    // the stamp rally's own success (BelveTixResponse.isSuccess), so that body is the answer.
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : Any> Call<T>.await(): T = suspendCoroutine { c ->
        enqueue(ApiCallback({ c.resume(it) }, { e ->
            ((e as? ErrorBodyException)?.errorBody as? BelveTixResponse)?.takeIf { it.isSuccess() }
                ?.let { c.resume(it as T) } ?: c.resumeWithException(e)
        }, okHttpSingleton))
    }

    /**
     * Read from the context on every access, so each request carries the version installed at that
     * moment.
     */
    private val appVersion: String get() = WebUtils.getAppVersionName(context)

    /**
     * Only the first external id of the reply is used; an empty list yields null.
     */
    override suspend fun fetchToken(beacon: Beacon): String? =
        apli2ApiService.getRakutenExternalID(BeaconId(beacon.uuid, beacon.majorId, beacon.minorId))
            .await().externalIdList.firstOrNull()

    override suspend fun upload(item: BaseLogger?, list: List<*>) {
        // Items of the list that are not LogItemBase are dropped. The single item goes last, only
        // when it is one. Example: a list of two logs and one string, plus a log item, sends three
        // logs.
        val logs = ArrayList(list.filterIsInstance<LogItemBase>())
        (item as? LogItemBase)?.let { logs.add(it) }
        // Unlike the other calls this one does not go through await, so no body from the failure
        // path is ever turned into a result.
        suspendCoroutine<Unit> { c ->
            apli2ApiService.saveClientLog(LogItemList(logs))
                .enqueue(ApiCallback(UnitResumer(c), FailureResumer(c), okHttpSingleton))
        }
    }

    /**
     * The www reply's list is returned as it stands, null included.
     */
    override suspend fun fetchAll(): List<BelveTix>? = wwwApiService.getList().await().list

    /**
     * The stamp stock reply is itself the Store. The request takes the two arguments in this
     * order, followed by the app version.
     */
    override suspend fun fetchOne(first: String, second: String): Store? =
        apli2ApiService.getStampStock(StampStockRequest(first, second, appVersion)).await()

    /**
     * The result is null when the reply has no my-page URL; otherwise the URL is paired with the
     * reply's GPS range.
     */
    override suspend fun fetchConfig(): Config? = wwwApiService.getConfig().await().let { config ->
        config.getMyPageUrl()?.let { Config(it, config.getGpsRange()) }
    }

    override suspend fun sendBatch(batch: BelveTixStore) {
        // Fourteen digits from year to second, in the device's default time zone; the locale
        // changes no digits here.
        val deviceTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(Date())
        // The reply is awaited only so that a failure reaches the caller; its body is discarded. A
        // missing current stamp sends null label and subtitle, and a null store name is sent as an
        // empty string.
        apli2ApiService.getBarCodeCheck(
            QrStampRequest(
                batch.lid,
                batch.belveTix.getCampaignId(),
                deviceTime,
                batch.searchKeyword,
                batch.store.storeId,
                batch.store.name.orEmpty(),
                batch.currentStamp?.getLabel(),
                batch.currentStamp?.getSubtitle(),
                appVersion,
            )
        ).await()
    }

    /**
     * The four arguments map by position to lat, lon, ewdist and sndist, so swapping two at a call
     * site silently moves the search area. Encoding and datum are fixed.
     */
    override suspend fun search(first: String, second: String, third: String, fourth: String): List<ShopInfo>? =
        zenrinApiService.getNearKyotenList(
            mapOf("lat" to first, "lon" to second, "ewdist" to third, "sndist" to fourth, "enc" to "UTF8", "datum" to "WGS84")
        ).await().shopList

    /**
     * A null keyword leaves kwd out of the query entirely, so only the encoding and datum are
     * sent.
     */
    override suspend fun searchByKeyword(keyword: String?): List<ShopInfo>? =
        zenrinApiService.getSearchKyotenList(
            mapOfNotNull("kwd" to keyword, "enc" to "UTF8", "datum" to "WGS84")
        ).await().shopList

    /**
     * Pairs with a null value are dropped. A repeated key keeps its last value, because toMap lets
     * later pairs win: ("a","1"), ("a","2") gives a=2.
     */
    private fun mapOfNotNull(vararg pairs: Pair<String, String?>): Map<String, String> =
        pairs.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
}
