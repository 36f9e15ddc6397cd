package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * アプリで独自に管理するクーポンの絞り込みタグの定義を管理するエンティティ
 *
 * @property name フィルタタグ名
 * @property createdAt 作成日時
 * @property updatedAt 更新日時
 */
@Entity(tableName = "app_coupon_filter_tag_definitions")
data class AppCouponFilterTagDefinitionEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val id: Int,

    @ColumnInfo(name = "name")
    @JvmField val name: String?,

    @ColumnInfo(name = "created_at")
    @JvmField val createdAt: OffsetDateTime,

    @ColumnInfo(name = "updated_at")
    @JvmField val updatedAt: OffsetDateTime,
)
