/*
 * Builds a ClientInfo header from two sources. Account details come from the LID state and the
 * device uid and campaign fields come from the uid log source. A fixed version string completes
 * it. Reading the header also clears the uid log source's cache, so each call has a side effect.
 */
package jp.co.lorrovia.domain.scenes.logmonitoring

import app.device.ClientInfo
import javax.inject.Inject
import app.campaign.source.UidLogSource
import lid2.LidLocalDataSource

internal class LogHeaderModelImpl @Inject constructor(
    private val lidLocal: LidLocalDataSource,
    private val logMonitorLocal: UidLogSource,
) : LogHeaderModel {

    override fun buildHeader(): ClientInfo {
        val lidState = lidLocal.lidStateValue
        val mailAddress = lidState.email
        val name = lidState.firstNameKanji
        // Null when the user has no point card, which leaves the membership number null in the
        // header.
        val membershipNo = lidState.pointCard?.pointCardId
        val deviceId = logMonitorLocal.uid
        val campaignCode = logMonitorLocal.campaignName
        val adways = logMonitorLocal.campaignType
        // Runs only after the uid and both campaign fields are read, so the header holds the
        // values from before the clear.
        logMonitorLocal.clearCache()
        return ClientInfo(deviceId, adways, campaignCode, "10.38.0", name, mailAddress, membershipNo)
    }
}
