/*
 * Tracks whether a named interval has elapsed since the last time it was recorded in SecurePrefs.
 * The key is intervalName + "_" + intervalTimeMillis. recordInterval stores the current time under
 * that key and clearInterval removes it, and both commit synchronously so the next check sees the
 * change. A one-day interval is judged by calendar day, with an optional HHmm boundary; any other
 * interval is judged by elapsed milliseconds.
 */
package app.di.provider

import android.content.Context
import app.config2.IntervalInfoParams
import app.prefs2.SecurePrefs
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class IntervalChecker @Inject constructor(@ApplicationContext context: Context) {
    /**
     * All three methods read and write this one instance's sharedPrefs.
     */
    @JvmField
    val prefs: SecurePrefs = SecurePrefs(context, "249B7CF7-1693-47EE-9217-4FEFA116B63E")

    fun isIntervalPassed(params: IntervalInfoParams): Boolean {
        var result: Boolean
        val now = System.currentTimeMillis()
        // A missing key reads as 0L (the epoch), so an interval that was never recorded or was
        // cleared normally counts as passed.
        val lastTime = prefs.sharedPrefs.getLong(params.intervalName + "_" + params.intervalTimeMillis, 0L)
        val interval = params.intervalTimeMillis
        // Only an exact 86,400,000 ms selects calendar-day mode; a two-day interval, for example,
        // uses elapsed-time mode.
        if (interval == TimeUnit.DAYS.toMillis(1L)) {
            // Daily interval: compare calendar days, optionally starting at an HHmm offset
            val today = Calendar.getInstance()
            today.timeInMillis = now
            var unit = params.intervalOffsetHHmm
            if (0 == unit) {
                // Calendar fields 11–14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so today
                // is truncated to midnight; with a nonzero offset, today stays at the current
                // time.
                today[11] = 0
                today[12] = 0
                today[13] = 0
                today[14] = 0
            }

            val last = Calendar.getInstance()
            last.timeInMillis = lastTime
            if (0 == unit) {
                last[11] = 0
                last[12] = 0
                last[13] = 0
                last[14] = 0
            } else {
                // For offset 530 the boundary is 05:30 on the recorded date; a record at 04:00
                // lies before it, so field 5 (DATE) steps back to the previous day's 05:30.
                last[11] = unit / 100
                last[12] = unit % 100
                last[13] = 0
                last[14] = 0
                if (lastTime < last.timeInMillis) {
                    last.add(5, -1)
                }
            }

            // toDays truncates. With offset 530 and a record at 04:00 on day D, the boundary is
            // D-1 05:30, so at D 06:00 the gap is 24.5 h, giving 1 and passed, while at D 05:00 it
            // is 23.5 h, giving 0 and not passed.
            result = TimeUnit.MILLISECONDS.toDays(today.timeInMillis - last.timeInMillis) != 0L
        } else {
            // Elapsed mode: an interval of 3,600,000 passes once an hour has gone by since the
            // record, and an interval of 0 always passes.
            result = now - lastTime >= interval || 0L == interval
        }

        return result
    }

    fun clearInterval(params: IntervalInfoParams) {
        // commit() writes synchronously, so a following isIntervalPassed sees the removal.
        prefs.sharedPrefs.edit().remove(params.intervalName + "_" + params.intervalTimeMillis).commit()
    }

    fun recordInterval(params: IntervalInfoParams) {
        // commit() writes synchronously, so a following isIntervalPassed sees the new time.
        prefs.sharedPrefs.edit().putLong(params.intervalName + "_" + params.intervalTimeMillis, System.currentTimeMillis()).commit()
    }
}
