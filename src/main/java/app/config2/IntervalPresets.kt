/*
 * Defines fixed interval presets, each an IntervalInfoParams that pairs a name with a period
 * converted to milliseconds by TimeUnit, grouped in nested singleton objects. Every preset has
 * offset 0 except the two in DayIntervals, and no two presets here share a name. Topics and Home
 * create no new values; they point at presets that already live in HourlyAltIntervals2 and
 * MixedIntervals. Each nested object builds its values when it is first accessed, and the internal
 * modifier keeps every preset inside this module.
 */
package app.config2

import java.util.concurrent.TimeUnit

import kotlin.DeprecationLevel

/**
 * アプリケーション内で使用されるインターバル設定のプリセット。
 */
internal object IntervalPresets {
    /**
     * This group mixes periods of 5 minutes, 30 minutes and one day, so the group name does not
     * tell a caller the period; read intervalTimeMillis.
     */
    object MainIntervals {
        /**
         * TimeUnit.MINUTES.toMillis(5L) gives 5 × 60 × 1000 = 300,000 ms.
         */
        val fiveMinuteInterval = IntervalInfoParams(
            intervalName = "e",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(5L),
        )
        val thirtyMinuteInterval = IntervalInfoParams(
            intervalName = "f",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(30L),
        )
        /**
         * Has the same 30-minute period (1,800,000 ms) as thirtyMinuteInterval but a different
         * name, so the data-class equals treats the two as different values.
         */
        val thirtyMinuteSecondInterval = IntervalInfoParams(
            intervalName = "r",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(30L),
        )
        /**
         * TimeUnit.DAYS.toMillis(1L) gives 86,400,000 ms, counted from offset 0.
         */
        val dailyInterval = IntervalInfoParams(
            intervalName = "g",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.DAYS.toMillis(1L),
        )
        val thirtyMinuteRetryInterval = IntervalInfoParams(
            intervalName = "h",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(30L),
        )
        val thirtyMinuteAltInterval = IntervalInfoParams(
            intervalName = "i",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(30L),
        )
        val fiveMinuteSecondInterval = IntervalInfoParams(
            intervalName = "j",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(5L),
        )
        val thirtyMinuteInterval5 = IntervalInfoParams(
            intervalName = "w",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(30L),
        )
        val fiveMinuteInterval3 = IntervalInfoParams(
            intervalName = "x",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(5L),
        )
        val fiveMinuteFourthInterval = IntervalInfoParams(
            intervalName = "z",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(5L),
        )
        val thirtyMinuteInterval6 = IntervalInfoParams(
            intervalName = "ag",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(30L),
        )
        /**
         * This name is a UUID-shaped string instead of a short letter code; it is stored and
         * compared exactly like any other name.
         */
        val uuidThirtyMinuteInterval = IntervalInfoParams(
            intervalName = "2A3E6FD9-B61C-4B44-8935-F2F20C202EB3",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(30L),
        )
    }

    /**
     * Holds a single 30-minute preset under its own name.
     */
    object ThirtyMinuteIntervals {
        val thirtyMinuteInterval = IntervalInfoParams(
            intervalName = "ai",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(30L),
        )
    }

    object TwelveHourIntervals {
        /**
         * TimeUnit.HOURS.toMillis(12L) gives 43,200,000 ms.
         */
        val twelveHourInterval = IntervalInfoParams(
            intervalName = "o",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.HOURS.toMillis(12L),
        )
    }

    object HourlyIntervals {
        val hourlyInterval = IntervalInfoParams(
            intervalName = "ak",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.HOURS.toMillis(1L),
        )

        /**
         * TimeUnit.SECONDS.toMillis(3L) gives 3,000 ms, the shortest period in this object.
         */
        val secondsInterval = IntervalInfoParams(
            intervalName = "al",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.SECONDS.toMillis(3L),
        )
    }

    /**
     * Despite the group name, these presets run every 15 minutes, every 5 minutes and every 6
     * hours (21,600,000 ms).
     */
    object SixHourIntervals {
        val fifteenMinuteInterval = IntervalInfoParams(
            intervalName = "m",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(15L),
        )

        val uuidFiveMinuteInterval = IntervalInfoParams(
            intervalName = "6AED9F42-E293-413E-9AB5-8A644387127D",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(5L),
        )

        val sixHourInterval = IntervalInfoParams(
            intervalName = "s",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.HOURS.toMillis(6L),
        )
    }

    /**
     * Both presets here run every 15 minutes (900,000 ms) and differ only in name.
     */
    object FifteenMinuteIntervals {
        val fifteenMinuteInterval = IntervalInfoParams(
            intervalName = "c",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(15L),
        )
        val fifteenMinuteAltInterval = IntervalInfoParams(
            intervalName = "v",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(15L),
        )
    }

    /**
     * Pairs a 30-minute preset with a 5-minute one.
     */
    object ThirtyAndFiveMinuteIntervals {
        val thirtyMinuteInterval = IntervalInfoParams(
            intervalName = "t",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(30L),
        )

        val fiveMinuteInterval = IntervalInfoParams(
            intervalName = "u",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(5L),
        )
    }

    /**
     * This object and the next three each hold one one-hour preset (3,600,000 ms) under a distinct
     * name, so presets with the same period stay separate values.
     */
    object HourlyAltIntervals {
        val hourlyAltInterval = IntervalInfoParams(
            intervalName = "af",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.HOURS.toMillis(1L),
        )
    }

    object HourlyAltIntervals2 {
        val hourlyAltInterval = IntervalInfoParams(
            intervalName = "ah",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.HOURS.toMillis(1L),
        )
    }

    object HourlyAeIntervals {
        val hourlyAeInterval = IntervalInfoParams(
            intervalName = "ae",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.HOURS.toMillis(1L),
        )
    }

    object UuidHourIntervals {
        val uuidHourInterval = IntervalInfoParams(
            intervalName = "E8DFEF1A-3C06-4CA9-AEAC-36959DB4E813",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.HOURS.toMillis(1L),
        )
    }

    /**
     * Pairs a one-day preset with a 5-minute one.
     */
    object DailyIntervals {
        val dailyInterval = IntervalInfoParams(
            intervalName = "d",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.DAYS.toMillis(1L),
        )

        val fiveMinuteAltInterval = IntervalInfoParams(
            intervalName = "q",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(5L),
        )
    }

    /**
     * These are the only presets with a non-zero offset; 400 read as HHmm is 04:00, and both
     * repeat every 24 hours.
     */
    object DayIntervals {
        val dayInterval = IntervalInfoParams(
            intervalName = "a",
            intervalOffsetHHmm = 400,
            intervalTimeMillis = TimeUnit.DAYS.toMillis(1L),
        )

        val dayAltInterval = IntervalInfoParams(
            intervalName = "b",
            intervalOffsetHHmm = 400,
            intervalTimeMillis = TimeUnit.DAYS.toMillis(1L),
        )
    }

    /**
     * Level HIDDEN makes any Kotlin reference to this object a compile error.
     */
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "廃止された API/JSON 向けの値。使用禁止",
    )
    /**
     * Its single preset has a period of one hour.
     */
    object DeprecatedIntervals {
        val quarterInterval = IntervalInfoParams(
            intervalName = "l",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.HOURS.toMillis(1L),
        )
    }

    /**
     * Has the same 12-hour period as TwelveHourIntervals.twelveHourInterval but a different name.
     */
    object HalfDayIntervals {
        val halfDayInterval = IntervalInfoParams(
            intervalName = "k",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.HOURS.toMillis(12L),
        )
    }

    object UuidThirtyMinuteIntervals {
        val uuidThirtyMinuteInterval = IntervalInfoParams(
            intervalName = "7640A179-AE9A-4CD4-A74B-D125E8E80F63",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(30L),
        )
    }

    /**
     * トピックス一覧APIのインターバル（HourlyAltIntervals2 のもので、ほかでは使われていないもの）。
     */
    object Topics {
        /**
         * Points at the same instance as HourlyAltIntervals2.hourlyAltInterval instead of a copy,
         * so changing that preset changes this one too.
         */
        val interval = HourlyAltIntervals2.hourlyAltInterval
    }

    /**
     * ホーム画面の各APIのインターバル（MixedIntervals のうちホーム以外で使われていないもの）。
     */
    object Home {
        /**
         * Each field here points at a MixedIntervals instance; reading Home first initializes
         * MixedIntervals even though it is declared later, since nested objects initialize on
         * first use.
         */
        val EVENT_AREA_INFORMATION = MixedIntervals.hourInterval
        val NEW_PRODUCT = MixedIntervals.hourAltInterval
        val PICKUP_BANNER = MixedIntervals.hourSecondInterval
        val OTHER_FEATURE = MixedIntervals.hourThirdInterval
        /**
         * ALERT is the only five-minute entry here; the other four repeat every hour.
         */
        val ALERT = MixedIntervals.fiveMinuteInterval
    }

    /**
     * Holds four one-hour presets and two five-minute presets; Home uses five of them and never
     * uses fiveMinuteAltInterval.
     */
    object MixedIntervals {
        // 1H インターバル
        val hourInterval = IntervalInfoParams(
            intervalName = "ab",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.HOURS.toMillis(1L),
        )

        // 5分 インターバル
        val fiveMinuteInterval = IntervalInfoParams(
            intervalName = "ac",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(5L),
        )

        // 1H インターバル
        val hourAltInterval = IntervalInfoParams(
            intervalName = "ad",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.HOURS.toMillis(1L),
        )

        // 1H インターバル
        val hourSecondInterval = IntervalInfoParams(
            intervalName = "aa",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.HOURS.toMillis(1L),
        )

        // 5分 インターバル
        val fiveMinuteAltInterval = IntervalInfoParams(
            intervalName = "p",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.MINUTES.toMillis(5L),
        )

        // 1H インターバル
        val hourThirdInterval = IntervalInfoParams(
            intervalName = "aj",
            intervalOffsetHHmm = 0,
            intervalTimeMillis = TimeUnit.HOURS.toMillis(1L),
        )
    }
}
