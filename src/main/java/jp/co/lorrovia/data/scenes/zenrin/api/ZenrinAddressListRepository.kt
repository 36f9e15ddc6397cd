/*
 * Both public methods share fetchAddressList. It turns the MapQuery into a query map, enqueues the
 * XML address-list request with an ApiCallback and suspends until that callback resumes.
 * getMessages sends a MapQuery with its defaults, while getMessagesByCategory puts its argument in
 * areaCode.
 */
package jp.co.lorrovia.data.scenes.zenrin.api

import app.location.Location2
import app.map.query.MapQuery
import app.network.ApiClient
import app.network.callback.ApiCallback
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.zenrin.api.service.ZenrinXmlApiService
import remote.CampaignRemoteDataSource
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Reads the address list (lw_listadcd): without an address code the prefectures, with one the
 * cities under it. A response without items gives an empty list.
 */
class ZenrinAddressListRepository @Inject constructor(
    private val zenrinXmlApiService: ZenrinXmlApiService,
    private val okHttpSingleton: ApiClient
) : CampaignRemoteDataSource {

    override suspend fun getMessages(): List<Location2> = fetchAddressList(MapQuery())

    override suspend fun getMessagesByCategory(category: String): List<Location2> =
        fetchAddressList(MapQuery(areaCode = category))

    /**
     * A missing result and a result without items both end as an empty list through the safe call
     * and orEmpty. A failed request throws from the suspend call instead.
     */
    private suspend fun fetchAddressList(query: MapQuery): List<Location2> = suspendCoroutine { c ->
        zenrinXmlApiService.getAddressList(query.toQueryMap()).enqueue(
            ApiCallback({ response ->
                c.resume(response.result?.items.orEmpty())
            }, { error ->
                c.resumeWithException(error)
            }, okHttpSingleton)
        )
    }
}
