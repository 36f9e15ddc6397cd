/*
 * Loads payment campaigns by enqueuing getPayCampaigns and suspending until ApiCallback's success
 * or failure lambda resumes the coroutine. On success each MyBoxNortaRioInfoItem becomes a
 * NortaRioInfoItem: code strings are turned into UseFlag and StartType enums, and payNo and
 * dispOrder are parsed to Int. On failure fetchItems throws the received exception.
 */
package jp.co.lorrovia.data.scenes.mybox.api

import app.network.callback.ApiCallback
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.mybox.api.service.MyBoxApiService
import app.mybox.CouponSource
import app.network.ApiClient
import app.nortario.model.NortaRioInfoItem
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * APIでPAYキャンペーンを持つレスポンスを返すリポジトリ
 */
class MyBoxNortaRioRepository @Inject constructor(
    val apiService: MyBoxApiService,
    val okHttpSingleton: ApiClient
) : CouponSource {

    /**
     * suspendCoroutine does not react to cancellation, so the Call stays enqueued if the caller is
     * cancelled. Resuming this continuation a second time would throw IllegalStateException.
     */
    override suspend fun fetchItems(): List<NortaRioInfoItem> = suspendCoroutine {
        // Inside map, it is each response item and hides the continuation. For example, useFlag
        // "3" and startType "1" give UseFlag.BOTH and StartType.NEVER, and payNo "12" becomes 12.
        apiService.getPayCampaigns().enqueue(ApiCallback({ response ->
            it.resume(response.payCampaigns.map {
                // One bad item fails the whole list: a non-numeric payNo or dispOrder throws
                // NumberFormatException, and an unknown or null useFlag or startType throws
                // IllegalStateException. The arguments are positional, so keep them in the order
                // of NortaRioInfoItem's parameters.
                NortaRioInfoItem(
                    it.payNo.toInt(),
                    it.dispOrder.toInt(),
                    it.payName,
                    it.payIcon,
                    when (it.useFlag) {
                        "1" -> NortaRioInfoItem.UseFlag.POS
                        "2" -> NortaRioInfoItem.UseFlag.SELF_PAY
                        "3" -> NortaRioInfoItem.UseFlag.BOTH
                        else -> throw IllegalStateException()
                    },
                    when (it.startType) {
                        "2" -> NortaRioInfoItem.StartType.UNIVERSAL_LINK
                        "3" -> NortaRioInfoItem.StartType.API
                        "1" -> NortaRioInfoItem.StartType.NEVER
                        else -> throw IllegalStateException()
                    },
                    it.startUrl,
                    it.dispStartDate,
                    it.dispEndDate,
                    it.packageId,
                    it.installTrackingUrl
                )
            })
        }, { e ->
            it.resumeWithException(e)
        }, okHttpSingleton))
    }

}
