/*
 * Selects the ShopInfo entries that match one BelveTix. filterShops copies each passing shop into
 * a new ArrayList and keeps the input order. An empty input yields an empty list.
 */
package app.analytics

import app.location.ShopInfo

open class ShopFilter(
    val belveTix: BelveTix,
) {

    fun filterShops(shops: List<ShopInfo>): ArrayList<ShopInfo> {
        return shops.filterTo(ArrayList()) { isFiltered(it) }
    }

    /**
     * All four checks must hold in turn: the shop is deliverable, its zip-code gate holds, its
     * price matches a target, and either its plan flag or the first pointable is set. The first
     * failing check makes the result false.
     */
    private fun isFiltered(shop: ShopInfo): Boolean {
        if (!shop.isDeliverable) {
            return false
        }
        // Any other zip code fails, and zipCode "2" passes only when getMaxCount() returns exactly
        // 1.
        return when (shop.zipCode) {
            "1" -> belveTix.getCurrentCount() == 1
            "2" -> belveTix.getMaxCount() == 1
            "4" -> belveTix.getRequiredCount() == 1
            else -> false
        }.takeIf { it }
            ?.let {
                val price = shop.price
                // An empty target list accepts any price, and otherwise some target's identifier
                // must equal the price.
                belveTix.getTargets().isEmpty() || belveTix.getTargets().any { it.getIdentifier() == price }
            }
            ?.takeIf { it }
            ?.let {
                when (belveTix.getPlanType()) {
                    StampPlanType.PLAN_1 -> shop.isFavorite
                    StampPlanType.PLAN_2 -> shop.isOpenNow
                    StampPlanType.PLAN_3 -> shop.isClosed
                    StampPlanType.PLAN_4 -> shop.isPickup
                    else -> true
                } || belveTix.getPointables().firstOrNull()?.isPointed() == true // otherwise the first pointable decides
            }
            ?.takeIf { it }
            ?: false
    }
}
