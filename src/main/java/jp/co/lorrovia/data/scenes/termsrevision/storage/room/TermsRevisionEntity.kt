package jp.co.lorrovia.data.scenes.termsrevision.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * The default id of 0 is sent as NULL by the insert, so new rows get a generated id. The time
 * fields default to the moment the entity is constructed.
 */
@Entity(tableName = "terms_revisions")
data class TermsRevisionEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") @JvmField val id: Int = 0,

    @ColumnInfo(name = "type") @JvmField val type: String? = null,
    @ColumnInfo(name = "title") @JvmField val title: String? = null,
    @ColumnInfo(name = "url") @JvmField val url: String? = null,
    @ColumnInfo(name = "revision_datetime") @JvmField val revisionDatetime: String? = null,
    @ColumnInfo(name = "created_at") @JvmField val createdAt: OffsetDateTime = OffsetDateTime.now(),
    @ColumnInfo(name = "updated_at") @JvmField val updatedAt: OffsetDateTime = OffsetDateTime.now()
)
