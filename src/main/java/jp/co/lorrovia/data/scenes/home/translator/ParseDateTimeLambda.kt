/*
 * Parses a nullable yyyyMMddHHmmss string into a nullable OffsetDateTime by delegating to
 * DateTimeUtils.parseDateTime.
 */
package jp.co.lorrovia.data.scenes.home.translator

import java.time.OffsetDateTime
import jp.co.lorrovia.utils.DateTimeUtils

/**
 * 文字列からの[OffsetDateTime]へのパースを要求するラムダ式
 */
internal object ParseDateTimeLambda : (String?) -> OffsetDateTime? {
    override fun invoke(dateTimeString: String?): OffsetDateTime? {
        return DateTimeUtils.parseDateTime(dateTimeString, "yyyyMMddHHmmss", false)
    }
}
