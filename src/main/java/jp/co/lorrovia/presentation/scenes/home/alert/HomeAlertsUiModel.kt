/*
 * Pairs the alert list with a visibility value derived from whether it is empty.
 */
package jp.co.lorrovia.presentation.scenes.home.alert

import jp.co.lorrovia.domain.scenes.home.entity.Alert
import jp.co.lorrovia.extensions.toVisibility

data class HomeAlertsUiModel private constructor(val list: List<Alert>, val listVisibility: Int) {
    /**
     * Visibility is always computed from the list through toVisibility, so callers cannot pass a
     * value that disagrees with it.
     */
    constructor(alerts: List<Alert>) : this(alerts, alerts.isNotEmpty().toVisibility())
}
