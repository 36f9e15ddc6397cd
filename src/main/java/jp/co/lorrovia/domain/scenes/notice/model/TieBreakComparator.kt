/*
 * Extends the priority ordering with a tie-break on startDate when priorities are equal.
 */
package jp.co.lorrovia.domain.scenes.notice.model

import app.model2.Notice

internal class TieBreakComparator<T: Notice>(private val delegate: NoticeOrderComparator<T>): Comparator<T> {
    override fun compare(notice0: T, notice1: T): Int {
        // 優先順位が同じ場合
        val result = delegate.compare(notice0, notice1)
        // The arguments are swapped, so the later start date sorts first.
        return if (result == 0) compareValues(notice1.startDate, notice0.startDate) else result
    }
}
