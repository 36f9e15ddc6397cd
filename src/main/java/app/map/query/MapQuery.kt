/*
 * Holds optional map search parameters and turns them into a request query map.
 */
package app.map.query

import app.model.base.ShopDataRegistry

class MapQuery(
    val areaCode: String? = null,
    val count: String? = null,
    val sortOrder: String? = null,
) : ShopDataRegistry() {
    val position: String? = null

    /**
     * Null parameters are filtered out before the non-null cast, so the cast cannot throw; with
     * areaCode null, "adcd" is simply absent while the fixed keys remain.
     */
    fun toQueryMap(): Map<String, String> = mapOf(
        "key" to "YOUR_API_KEY",
        "adcd" to areaCode,
        "pos" to position,
        "cnt" to count,
        "enc" to "UTF8",
        "sort" to sortOrder,
        "pflg" to "1",
        "datum" to "WGS84",
        "outf" to "XML",
    ).filterValues { it != null }.mapValues { it.value!! }


    companion object {

    }
}
