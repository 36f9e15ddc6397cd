/*
 * Formats an OffsetDateTime as a 14-digit yyyyMMddHHmmss string, a pattern that has no offset
 * field.
 */
package jp.co.lorrovia.data.scenes.home.translator

import java.time.OffsetDateTime
import jp.co.lorrovia.utils.DateTimeUtils

/**
 * [OffsetDateTime]から文字列へのパースを要求するラムダ式
 */
internal object FormatDateTimeLambda : (OffsetDateTime) -> String {
    override fun invoke(time: OffsetDateTime): String {
        return DateTimeUtils.formatDate("yyyyMMddHHmmss", time)
    }
}
