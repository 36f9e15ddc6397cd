/*
 * Lets checkIn test camera permission; SelectDefaultStoreAction passes the fragment as the
 * checker.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

internal interface PermissionChecker2 {
    fun hasPermission(): Boolean
}
