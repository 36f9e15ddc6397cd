package jp.co.lorrovia.data.scenes.torsavik.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.lottery.TimedValue
import java.time.OffsetDateTime

/**
 * These column names must match the strings LotteryHistoryDaoImpl reads them by.
 */
@Entity(tableName = "torsavik_lottery_histories")
data class TorsaVikHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int?,

    @ColumnInfo(name = "lottery_date")
    override val lotteryDateTime: OffsetDateTime?,

    @ColumnInfo(name = "point")
    override val point: Int,

    @ColumnInfo(name = "created_at")
    val createdAt: OffsetDateTime,

    @ColumnInfo(name = "updated_at")
    val updatedAt: OffsetDateTime,

) : TimedValue
