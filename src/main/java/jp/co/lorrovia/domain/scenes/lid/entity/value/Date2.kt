/*
 * Holds a birth date as three raw user-entered parts. When a part parses as an int, its toString
 * pads it: the year to four digits, the month and day to two. display and toString join the padded
 * parts. isPastDate parses that same joined text strictly as uuuuMMdd and lets any empty part
 * pass. A part's isValid only checks that non-empty input is numeric, so ranges such as month 13
 * are caught only by isPastDate.
 */
package jp.co.lorrovia.domain.scenes.lid.entity.value

import java.io.Serializable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle

/**
 * 生年月日
 */
data class Date2(
    val year: Year,
    val month: Month,
    val day: Day
): Serializable
{
    /** 変換タイプ: 年と月と日を連結 */
    val display by lazy { "$year$month$day" }

    /** 形式チェック: 空ならtrue, 過去の有効な日付ならtrue, それ以外はfalse */
    fun isPastDate(): Boolean {
        // Any blank part skips the check and returns true, so partly filled input passes here and
        // must be caught elsewhere.
        if (year.toString().isEmpty() || month.toString().isEmpty() || day.toString().isEmpty()) return true

        // Example: year "1990", month "2", day "30" join to "19900230". STRICT resolving rejects
        // February 30, so parse throws and getOrNull yields null, giving false. Non-numeric text
        // is kept unpadded and fails the same way.
        val validatedDate = runCatching {
            LocalDate.parse(
                "$year$month$day",
                DateTimeFormatter.ofPattern("uuuuMMdd")
                    .withResolverStyle(ResolverStyle.STRICT)
            )
        }.getOrNull()

        // Today itself gives false, since the date must be strictly earlier than the system
        // clock's current date.
        return validatedDate != null && validatedDate < LocalDate.now()
    }

    // Compares raw part values, not padded text, so month "2" and month "02" make unequal dates
    // with the same display.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Date2) return false
        if (year != other.year) return false
        if (month != other.month) return false
        if (day != other.day) return false
        return true
    }

    override fun hashCode(): Int {
        var result = year.hashCode()
        result = 31 * result + month.hashCode()
        result = 31 * result + day.hashCode()
        return result
    }

    override fun toString(): String {
        return display
    }

    /**
     * 年: ユーザの入力
     *
     * ユーザの入力値に最適化した変換をおこなう.
     */
    class Year(
        val value: CharSequence
    ): Serializable
    {
        /** 形式チェック: 未入力ならtrue, 入力があれば数値チェック */
        fun isValid(): Boolean = if (value.isEmpty()) true else TextValidator.isNumeric(value)

        /** 変換タイプ: 未入力なら空文字, 数値なら4桁ゼロ埋め, それ以外はそのまま返す */
        override fun toString(): String =
            if (value.isEmpty()) ""
            else runCatching { "%04d".format(value.toString().toInt()) }.getOrElse { value.toString() }

        // Compares the raw input, so "7" and "0007" are different years even though both print as
        // 0007.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Year) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }
    }

    /**
     * 月: ユーザの入力
     *
     * ユーザの入力値に最適化した変換をおこなう.
     */
    class Month(
        val value: CharSequence
    ): Serializable
    {
        /** 形式チェック: 未入力ならtrue, 入力があれば数値チェック */
        fun isValid(): Boolean = if (value.isEmpty()) true else TextValidator.isNumeric(value)

        /** 変換タイプ: 未入力なら空文字, 数値なら2桁ゼロ埋め, それ以外はそのまま返す */
        override fun toString(): String =
            if (value.isEmpty()) ""
            else runCatching { "%02d".format(value.toString().toInt()) }.getOrElse { value.toString() }

        // Raw comparison as in Year: "3" and "03" differ yet print alike.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Month) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }
    }

    /**
     * 日: ユーザの入力
     *
     * ユーザの入力値に最適化した変換をおこなう.
     */
    class Day(
        val value: CharSequence
    ): Serializable
    {
        /** 形式チェック: 未入力ならtrue, 入力があれば数値チェック */
        fun isValid(): Boolean = if (value.isEmpty()) true else TextValidator.isNumeric(value)

        /** 変換タイプ: 未入力なら空文字, 数値なら2桁ゼロ埋め, それ以外はそのまま返す */
        override fun toString(): String =
            if (value.isEmpty()) ""
            else runCatching { "%02d".format(value.toString().toInt()) }.getOrElse { value.toString() }

        // Raw comparison as in Year: "5" and "05" differ yet print alike.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Day) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }
    }
}
