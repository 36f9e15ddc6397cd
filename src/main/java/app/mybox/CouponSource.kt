/*
 * Declares one suspending call that returns a list of NortaRioInfoItem.
 */
package app.mybox

import app.nortario.model.NortaRioInfoItem

interface CouponSource {
    suspend fun fetchItems(): List<NortaRioInfoItem>
}
