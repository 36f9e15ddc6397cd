package app.params

import app.model.base.ShopDataRegistry

/**
 * 3个string
 */
class StringTriple(
        val first: String? = null,
        val second: String? = null,
        val third: String? = null
) : ShopDataRegistry() {
}
