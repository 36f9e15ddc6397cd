/*
 * Contract for producing a ClientInfo header from the current user and device state.
 */
package jp.co.lorrovia.domain.scenes.logmonitoring

import app.device.ClientInfo

interface LogHeaderModel {
    fun buildHeader(): ClientInfo
}
