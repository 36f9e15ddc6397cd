package jp.co.lorrovia.data.scenes.zenrin.api

import app.location.ShopInfo
import app.network.ApiClient
import app.network.callback.ApiCallback
import app.model.base.ShopListResponse
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.zenrin.api.service.ZenrinApiService
import retrofit2.Call
import store.search.MapState
import store.search.StoreSearchConditions
import storeremote.CampaignRemoteDataSource
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs

/**
 * Store search over the store map API: by the visible map box (its centre and half extents in
 * degrees, as ewdist / sndist, like the stamp rally's near search) with the detailed search's
 * conditions as column filters, or by keyword. A reply without a shop list gives an empty list.
 */
class ZenrinStoreSearchRepository @Inject constructor(
    private val zenrinApiService: ZenrinApiService,
    private val okHttpSingleton: ApiClient
) : CampaignRemoteDataSource {

    override suspend fun fetchItems(mapState: MapState, conditions: StoreSearchConditions?): List<ShopInfo> {
        val params = mutableMapOf(
            "lat" to mapState.lat.toString(),
            "lon" to mapState.lon.toString(),
            "ewdist" to (abs(mapState.neLon - mapState.swLon) / 2).toString(),
            "sndist" to (abs(mapState.neLat - mapState.swLat) / 2).toString(),
            "enc" to "UTF8",
            "datum" to "WGS84"
        )
        // Store types are the brand column (1 LAWSON, 2 NATURAL LAWSON, 4 LAWSON STORE 100), as the
        // map pins and the detail sheet read it.
        conditions?.getStoreType()?.let { type ->
            params["col_06"] = listOfNotNull("1".takeIf { type.lawson }, "2".takeIf { type.natural }, "4".takeIf { type.store100 })
                .joinToString(",")
        }
        // Each chosen service asks for its flag column, the column the detail sheet shows it from.
        conditions?.getService()?.let { s ->
            listOf(
                s.atm to "col_10", s.alcohol to "col_11", s.cigarette to "col_12", s.medicine to "col_15",
                s.electricVehicleCharger to "col_33", s.cleaning to "col_48", s.kitchenCorner to "col_50",
                s.yakiimo to "col_81", s.parking to "col_53", s.bookstore to "col_56", s.mobileShop to "col_41",
                s.halalFoods to "col_75", s.taxFree to "col_78", s.selfpay to "col_61", s.eatIn to "col_57",
                s.multipurposeToilet to "col_59", s.smariBox to "col_76", s.copy to "col_27", s.uberEats to "col_79",
                s.muji to "col_58"
            ).filter { it.first }.forEach { params[it.second] = "1" }
        }
        return fetch(zenrinApiService.getNearKyotenListFromRect(params))
    }

    override suspend fun searchItems(query: String, lat: String?, lon: String?): List<ShopInfo> {
        val params = mutableMapOf("kwd" to query, "enc" to "UTF8", "datum" to "WGS84")
        if (lat != null && lon != null) {
            params["lat"] = lat
            params["lon"] = lon
        }
        return fetch(zenrinApiService.getSearchKyotenList(params))
    }

    private suspend fun fetch(call: Call<ShopListResponse>): List<ShopInfo> = suspendCoroutine { c ->
        call.enqueue(
            ApiCallback({ response ->
                c.resume(response.shopList.orEmpty())
            }, { error ->
                c.resumeWithException(error)
            }, okHttpSingleton)
        )
    }
}
