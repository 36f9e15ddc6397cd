/*
 * Holds one MaintenanceInfo: setMaintenanceInfo replaces it and get returns the current value.
 */
package app.coupon4

import jp.co.lorrovia.domain.scenes.coupon.entity.MaintenanceInfo

interface MaintenanceInfoStore {
    fun get(): MaintenanceInfo
    fun setMaintenanceInfo(maintenanceInfo: MaintenanceInfo)
}
