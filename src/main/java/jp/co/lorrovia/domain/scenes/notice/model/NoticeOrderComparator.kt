/*
 * Orders notices by ascending priority, so lower priority values sort first.
 */
package jp.co.lorrovia.domain.scenes.notice.model

import app.model2.Notice

internal class NoticeOrderComparator<T: Notice>: Comparator<T> {
    override fun compare(notice0: T, notice1: T): Int {
        // 優先度の大きさ
        return compareValues(notice0.priority, notice1.priority)
    }
}
