package jp.co.lorrovia.domain.scenes.home.entity

/**
 * ホーム画面の新商品
 */
data class NewProduct(
    /** 商品名 */
    val name: String?,
    /** 税込価格 */
    val priceWithTax: Int?,
    /** 発売日（yyyyMMddHHmmss） */
    val releaseDate: String?,
    /** 商品画像のURL */
    val imageUrl: String?,
    /** 商品詳細へのURL */
    val destinationUrl: String?
)
