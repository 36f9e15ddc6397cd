/*
 * Display values for one alert row: the title, and the start date reformatted for display.
 */
package jp.co.lorrovia.presentation.scenes.home.alert

import jp.co.lorrovia.domain.scenes.home.entity.Alert
import jp.co.lorrovia.utils.DateHolder

data class HomeAlertItemUiModel private constructor(@JvmField val title: String?, @JvmField val startDate: String?) {
    /**
     * A null startDate stays null. Any other value is reformatted to the pattern "yyyy/M/d(E)",
     * and the private constructor forces every instance through this path.
     */
    constructor(item: Alert) : this(
        item.title,
        item.startDate?.let { DateHolder.DateTimeUtils.convertDateFormat(it, "yyyy/M/d(E)") }
    )
}
