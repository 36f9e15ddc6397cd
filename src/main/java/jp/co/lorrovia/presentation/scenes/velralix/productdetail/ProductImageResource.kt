package jp.co.lorrovia.presentation.scenes.velralix.productdetail

/**
 * Image URLs of a product with the flags that decide its price icon. The sized URLs are optional;
 * imageUrl is used where they are missing.
 */
data class ProductImageResource(
    val imageUrl: String?,
    val imageUrl224: String?,
    val imageUrl448: String?,
    val limitDouble: Boolean,
    val ignorePriceIcon: Boolean,
    val priceType: String?,
) {
    /** The smallest URL at least as wide as [widthPx], falling back to the plain URL. */
    fun urlFor(widthPx: Int): String? = when {
        widthPx <= 224 && !imageUrl224.isNullOrEmpty() -> imageUrl224
        widthPx <= 448 && !imageUrl448.isNullOrEmpty() -> imageUrl448
        else -> imageUrl
    }
}
