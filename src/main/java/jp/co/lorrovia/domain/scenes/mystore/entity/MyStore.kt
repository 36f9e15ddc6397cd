package jp.co.lorrovia.domain.scenes.mystore.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.product.ProductCategory

/**
 * マイストア
 *
 * @property shopCode 店番号
 * @property storeStatus 店舗ステータス
 * @property storeName 店舗名
 * @property productCategories 取扱商品カテゴリ
 */
@Parcelize
data class MyStore(
    val shopCode: String,
    val storeStatus: StoreStatus,
    val storeName: String,
    val productCategories: List<ProductCategory>
) : Parcelable {

    /**
     * ストアステータス
     */
    enum class StoreStatus {
        /** 利用可能 */
        AVAILABLE,

        /** クローズ */
        CLOSED,

        /** 未対応 */
        UNSUPPORTED
    }
}
