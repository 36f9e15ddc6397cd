/*
 * Pairs one BelveTix with one ShopInfo and can hold a selected shop and stamp. getDisplaySubtitle
 * returns the first match from three sources: the selected stamp, a store field chosen by plan
 * type, and the first pointable's subtitle.
 */
package app.analytics

import app.location.ShopInfo
import java.io.Serializable

class BelveTixStore(
    val lid: String,
    val belveTix: BelveTix,
    val store: ShopInfo,
    val searchKeyword: String? = null,
    val searchMode: SearchMode,
) : Serializable {
    var currentShop: Store? = null
    var currentStamp: Labeled? = null

    /**
     * PLAN_1 to PLAN_4 each map to one ShopInfo field, while CHARACTER, NONE or a null plan give
     * null.
     */
    fun getSubtitleFromStore(): String? {
        return belveTix.getPlanType()?.let {
            when (it) {
                StampPlanType.PLAN_1 -> store.phone
                StampPlanType.PLAN_2 -> store.supplier
                StampPlanType.PLAN_3 -> store.openingTime
                StampPlanType.PLAN_4 -> store.fax
                StampPlanType.CHARACTER,
                StampPlanType.NONE -> null
            }
        }
    }

    fun getDisplaySubtitle(): String? {
        // A selected stamp always decides, even when its subtitle is null
        currentStamp?.let { return it.getSubtitle() }
        // For example, PLAN_1 with an empty phone falls through to the first pointable, and with
        // no pointables the result is null.
        return getSubtitleFromStore()?.takeIf { it.isNotEmpty() }
            ?: belveTix.getPointables().firstOrNull()?.getPointSubtitle()
    }
}
