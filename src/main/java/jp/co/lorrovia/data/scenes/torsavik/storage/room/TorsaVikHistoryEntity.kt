/*
 * Room entity for one stored lottery history row in torsavik_lottery_histories, exposing expiresAt
 * and count through TimedValue. A null id lets Room assign the next key on insert, while
 * created_at and updated_at are required.
 */
package jp.co.lorrovia.data.scenes.torsavik.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.lottery.TimedValue
import java.time.OffsetDateTime

@Entity(tableName = "torsavik_lottery_histories")
data class TorsaVikHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val id: Int?,

    @ColumnInfo(name = "lottery_date")
    override val expiresAt: OffsetDateTime?,

    @ColumnInfo(name = "point")
    override val count: Int,

    @ColumnInfo(name = "created_at")
    @JvmField val createdAt: OffsetDateTime,

    @ColumnInfo(name = "updated_at")
    @JvmField val updatedAt: OffsetDateTime,

) : TimedValue
