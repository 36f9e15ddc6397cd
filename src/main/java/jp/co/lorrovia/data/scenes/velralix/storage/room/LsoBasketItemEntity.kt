package jp.co.lorrovia.data.scenes.velralix.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime
import jp.co.lorrovia.data.storage.room.EncryptedInt
import jp.co.lorrovia.data.storage.room.EncryptedLong
import jp.co.lorrovia.data.storage.room.EncryptedString

/**
 * Click & Collect バスケット商品最新状態情報テーブル
 */
@Entity(tableName = "lso_basket_items", indices = [Index(value = ["product_cd"], unique = true)])
data class LsoBasketItemEntity(
    /** アイテムの主キーID */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    @JvmField val id: Long,
    /** 商品コード */
    @ColumnInfo(name = "product_cd")
    @JvmField val productCode: EncryptedString,
    /** 数量 */
    @ColumnInfo(name = "count")
    @JvmField val count: EncryptedInt?,
    /** 商品名 */
    @ColumnInfo(name = "product_name")
    @JvmField val productName: EncryptedString?,
    /** 価格 */
    @ColumnInfo(name = "price")
    @JvmField val price: EncryptedLong?,
    /** サムネイルURL */
    @ColumnInfo(name = "thumbnail_url")
    @JvmField val thumbnailUrl: EncryptedString?,
    /** カテゴリ */
    @ColumnInfo(name = "category")
    @JvmField val category: EncryptedString?,
    /** クーポンコード */
    @ColumnInfo(name = "coupon_cd")
    @JvmField val couponCode: EncryptedString?,
    /** 割引金額 */
    @ColumnInfo(name = "discount_amount")
    @JvmField val discountAmount: EncryptedLong?,
    /** 割引適用/非適用 */
    @ColumnInfo(name = "is_discount_applied")
    @JvmField val isDiscountApplied: EncryptedInt?,
    /** ボーナスポイント金額 */
    @ColumnInfo(name = "bonuspoint_amount")
    @JvmField val bonusPointAmount: EncryptedLong?,
    /** ボーナスポイント適用/非適用 */
    @ColumnInfo(name = "is_bonuspoint_applied")
    @JvmField val isBonusPointApplied: EncryptedInt?,
    /** 商品取置き終了時刻 */
    @ColumnInfo(name = "product_reserve_end")
    @JvmField val productReserveEnd: EncryptedString?,
    /** 追加日時 */
    @ColumnInfo(name = "created_at")
    @JvmField val createdAt: OffsetDateTime,
    /** 更新日時 */
    @ColumnInfo(name = "updated_at")
    @JvmField val updatedAt: OffsetDateTime
) {
    /**
     * 割引ステータス
     *
     * @param value 値
     */
    enum class DiscountStatus(value: Int) {
        /** 非適用 */
        NOT_APPLIED(0),
        /** 適用 */
        APPLIED(1)
    }

    /**
     * ボーナスポイントステータス
     *
     * @param value 値
     */
    enum class BonusPointStatus(value: Int) {
        /** 非適用 */
        NOT_APPLIED(0),
        /** 適用 */
        APPLIED(1)
    }
}
