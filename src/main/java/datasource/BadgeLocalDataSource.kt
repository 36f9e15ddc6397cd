package datasource

import java.time.OffsetDateTime

/**
 * トピックスのバッジ確認日時のローカルデータソース。
 */
interface BadgeLocalDataSource {
    /** The stored time, or null when none is stored or it can't be read. */
    fun getUpdateDayTime(): OffsetDateTime?

    fun setUpdateDayTime(updateDayTime: OffsetDateTime)
}
