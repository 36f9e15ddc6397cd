package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import clickcollect.ItemCategory
import clickcollect.PointHistoryItem

/**
 * The product shown on the detail screen, taken from the item passed in the arguments. The item's
 * cardNumber holds the product image URL (the view model also parses it as the image URI).
 */
data class VelraLixProductDetailProduct(
    val productId: String?,
    val storeName: String?,
    val displayName: String?,
    val imageUrl: String?,
    val imageUrl224: String?,
    val imageUrl448: String?,
    val limitDouble: Boolean,
    val ageVerficationFlag: Boolean,
    val priceType: String?,
) {
    companion object {
        fun from(item: PointHistoryItem): VelraLixProductDetailProduct = VelraLixProductDetailProduct(
            // The item's storeName holds the product code and productName its thumbnail URL.
            productId = item.storeName,
            storeName = item.storeName,
            displayName = item.displayName,
            imageUrl = item.cardNumber,
            imageUrl224 = item.productName,
            imageUrl448 = null,
            limitDouble = false,
            // Alcohol products need age verification, and show no price icon.
            ageVerficationFlag = item.category == ItemCategory.Alcohol,
            priceType = null,
        )
    }
}
