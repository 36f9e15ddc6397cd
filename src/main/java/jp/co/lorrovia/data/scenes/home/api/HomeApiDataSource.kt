/*
 * Turns the callback-based calls of HomeApiService into suspend functions that supply the home
 * screen's data through HomeRemoteDataSource. Every method follows the same path: it gets a Call
 * from the service, enqueues it with an ApiCallback that holds a success lambda, a failure lambda
 * and the injected ApiClient, and suspends in suspendCoroutine until one of the lambdas resumes
 * it. Success lambdas copy response DTO fields into domain entities, except the config fetch,
 * which delegates to HomeTranslator. Failures resume with the AppException. The methods share no
 * mutable state, so they can be called in any order or concurrently.
 */
package jp.co.lorrovia.data.scenes.home.api

import app.data.homenew.HomeNewProductResponse
import javax.inject.Inject
import app.error.AppException
import app.home.alerts.HomeAlertResponse
import app.home.event.HomeEventOrderDispResponse
import app.home2.HomeRemoteDataSource
import app.home4.HomeOtherFunctionResponse
import app.network.ApiClient
import app.network.callback.ApiCallback
import app.pickup.banner.HomePickupBannerResponse
import jp.co.lorrovia.data.scenes.home.api.service.HomeApiService
import jp.co.lorrovia.data.scenes.home.translator.HomeTranslator
import jp.co.lorrovia.domain.scenes.home.entity.Alert
import jp.co.lorrovia.domain.scenes.home.entity.EventAreaInformation
import jp.co.lorrovia.domain.scenes.home.entity.NewProduct
import jp.co.lorrovia.domain.scenes.home.entity.OtherFeatureItem
import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * ホームのデータソースクラスAPI実装
 * @param apiService HomeApiService
 * @param okHttpSingleton OkHttpSingleton
 */
class HomeApiDataSource @Inject constructor(
    private val apiService: HomeApiService,
    private val okHttpSingleton: ApiClient
) : HomeRemoteDataSource {

    /**
     * HOME情報の取得（新着情報）
     * @return 新着情報[Alert]（新着情報が無い場合も空のリストを返す）
     */
    override suspend fun fetchHomeNews(): List<Alert> = suspendCoroutine { continuation ->
        val callback = apiService.getAlert()

        // The call is enqueued, not executed in place, so the coroutine stays suspended until
        // ApiCallback invokes one of the two lambdas. suspendCoroutine accepts only one resume, so
        // a second call throws IllegalStateException. It is also not cancellable, so cancelling
        // the caller neither wakes it early nor stops the request.
        callback.enqueue(ApiCallback({ dto: HomeAlertResponse ->
            // リスト変換: 新着情報[HomeAlertResponse.Alert]->新着情報[Alert]
            val dtoAlerts = dto.getAlerts().map {
                // Arguments are passed by position. If the order here and the order of Alert's
                // constructor parameters drift apart, values of the same type are swapped with no
                // compile error.
                Alert(
                    it.getTitle(),
                    it.getUrl(),
                    it.getCategory(),
                    it.getStart(),
                    it.getEnd(),
                    it.getApli(),
                    it.getPlatform(),
                    it.getAndroidAppVersion(),
                    it.getCarrierNumber()
                )
            }
            // When the response holds no alerts, the map yields an empty list and the caller gets
            // that list, not an exception.
            continuation.resume(dtoAlerts)
        }, { e: AppException ->
            continuation.resumeWithException(e)
        }, okHttpSingleton))
    }

    /**
     * HOMEメニュー情報（ｐerformance）
     * @return HOMEメニュー情報（ｐerformance）[PickupBannerItem]（HOMEメニュー情報（ｐerformance）が無い場合も空のリストを返す）
     */
    override suspend fun fetchHomeMenus(): List<PickupBannerItem> = suspendCoroutine { continuation ->
        val callback = apiService.getPickupBanner()
        // The banner DTO exposes Kotlin properties, so fields are read directly instead of through
        // getters.
        callback.enqueue(ApiCallback({ dto: HomePickupBannerResponse ->
            // リスト変換: HOMEメニュー情報（ｐerformance）[HomePickupBannerResponse.PickupBanner]->HOMEメニュー情報（ｐerformance）[PickupBannerItem]
            val dtoBanners = dto.banners.map {
                // These ten positional values must follow PickupBannerItem's parameter order,
                // starting with no.
                PickupBannerItem(
                    it.no,
                    it.title,
                    it.image,
                    it.url,
                    it.start,
                    it.end,
                    it.apli,
                    it.platform,
                    it.androidAppVersion,
                    it.carrierNumber
                )
            }
            // As with alerts, no banners resumes with an empty list.
            continuation.resume(dtoBanners)
        }, { e: AppException ->
            continuation.resumeWithException(e)
        }, okHttpSingleton))
    }

    /**
     * HOME設定情報（エリア別情報）
     * @return HOME設定情報（エリア別情報）
     */
    override suspend fun fetchHomeConfig(): EventAreaInformation = suspendCoroutine { continuation ->
        val callback = apiService.getEventOrderDisp()
        // The config response has no list to map. HomeTranslator turns the whole DTO into an
        // EventAreaInformation.
        callback.enqueue(ApiCallback({ dto: HomeEventOrderDispResponse ->
            val translator = HomeTranslator
            continuation.resume(translator.fromResponse(dto))
        }, { e: AppException ->
            continuation.resumeWithException(e)
        }, okHttpSingleton))
    }

    /**
     * 新製品取得
     * @return
     * - webUrl: サイト「新製品情報」url
     * - newProducts: 新製品情報リスト
     */
    override suspend fun fetchHomeSections(): Pair<String?, List<NewProduct>> = suspendCoroutine { continuation ->
        val callback = apiService.getNewProduct()
        // Both the product list and the site URL come from one response, so they are returned
        // together as a Pair.
        callback.enqueue(ApiCallback({ dto: HomeNewProductResponse ->
            // リスト変換: 新製品情報[HomeNewProductResponse.Item]->新製品情報[NewProduct]（新製品情報が無い場合も空のリストを返す。）
            val newProducts = dto.items.map { item ->
                NewProduct(
                    item.name,
                    item.taxIncludedPrice,
                    item.releaseDate,
                    item.thumbnailUrl,
                    item.webUrl
                )
            }
            // サイト「新製品情報」url
            val url = dto.webUrl
            // The first element is the site URL and may be null. The second is the mapped list,
            // which may be empty.
            continuation.resume(Pair(url, newProducts))
        }, { e: AppException ->
            continuation.resumeWithException(e)
        }, okHttpSingleton))
    }

    /**
     * その他機能取得
     * @return その他機能リスト
     */
    override suspend fun fetchHomeCoupons(): List<OtherFeatureItem> = suspendCoroutine { continuation ->
        val callback = apiService.getOtherFunction()
        callback.enqueue(ApiCallback({ dto: HomeOtherFunctionResponse ->
            // リスト変換: その他機能[HomeOtherFunctionResponse.OtherFunction]->その他機能[OtherFeatureItem]（その他機能が無い場合も空のリストを返す。）
            val newCoupons = dto.getFunctions().map {
                // Positional mapping again: ten values in OtherFeatureItem's constructor order.
                OtherFeatureItem(
                    it.getNo(),
                    it.getTitle(),
                    it.getImage(),
                    it.getUrl(),
                    it.getStart(),
                    it.getEnd(),
                    it.getApli(),
                    it.getPlatform(),
                    it.getAndroidAppVersion(),
                    it.getCarrierNumber()
                )
            }
            // No functions in the response resumes with an empty list, not a failure.
            continuation.resume(newCoupons)
        }, { e: AppException ->
            continuation.resumeWithException(e)
        }, okHttpSingleton))
    }

}
