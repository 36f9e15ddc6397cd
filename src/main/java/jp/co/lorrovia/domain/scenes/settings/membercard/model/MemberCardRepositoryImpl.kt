/*
 * Connects the stored member data to the lid service. Values from userDataModel feed remote calls
 * that issue, look up or delete a lid, and a local flag decides whether the d-point app is shown
 * or confirmed first. fetchCardAuthResult keeps the last card result in cardState, the only
 * mutable state here. Each Available result fetched from remote also starts a UID log submission
 * without waiting for it.
 */
package jp.co.lorrovia.domain.scenes.settings.membercard.model

import app.auth.MemberCardView
import app.error.CodedException
import app.error.NetworkUnavailableException
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import jp.co.lorrovia.domain.scenes.settings.membercard.AppUserAgent
import jp.co.lorrovia.domain.scenes.settings.membercard.CardAuthResult
import jp.co.lorrovia.domain.scenes.settings.membercard.DPointAppAction
import jp.co.lorrovia.domain.scenes.settings.membercard.DPointAppState
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository
import jp.co.lorrovia.domain.scenes.settings.membercard.BrateTecBarcode
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lid.LidRepository
import lid.NotificationSettings
import app.campaign.source.UidLogSource
import java.util.Date

class MemberCardRepositoryImpl @Inject internal constructor(
    private val userDataModel: MemberCardView,
    private val remote: LidRepository,
    private val local: NotificationSettings,
    private val logMonitorLocal: UidLogSource,
    private val uidLogModel: LogMonitorRepository,
) : MembershipCardRepository {

    /**
     * Overwritten by every remote fetch, whatever type of result comes back.
     */
    private var cardState: CardAuthResult? = null

    override fun clearSession() {
        local.enable()
    }

    override fun toCookieHeader(token: TorteBex): String {
        return remote.formatLid(token)
    }

    override fun getDPointAppAction(): DPointAppAction {
        // Reads only the local confirmation flag and makes no network call.
        return if (local.isDPointAppConfirmed())
            DPointAppAction.ShowDPointApp
        else
            DPointAppAction.ConfirmDPointApp
    }

    override suspend fun fetchTorteBex(): TorteBex {
        // Nickname, password and memo are required, and each missing one throws
        // NetworkUnavailableException.
        val nickname = userDataModel.nickname ?: throw NetworkUnavailableException()
        val password = userDataModel.password ?: throw NetworkUnavailableException()
        val uid = logMonitorLocal.uid
        val memo = userDataModel.memo ?: throw NetworkUnavailableException()
        // A missing phone does not fail here: it is passed into the user agent as an empty string.
        val ua = AppUserAgent(
            uid,
            memo,
            userDataModel.phone ?: "",
        )
        return remote.issueLid(nickname, password, ua.toString())
    }

    override suspend fun hasLidMembership(): Boolean {
        // The `!= false` test is true for both a null and an empty phone, so either one returns
        // false without a network call.
        if (!userDataModel.isVerified || userDataModel.phone?.isEmpty() != false)
            return false
        // Any exception from the lookup is swallowed and reported as false.
        return try {
            userDataModel.phone?.let { remote.lookupLid(it) == DPointAppState.DISABLED }
                ?: false
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun unlinkLid() {
        remote.deleteLid(userDataModel.phone ?: throw CodedException(0))
    }

    override suspend fun fetchDPointAppState(): DPointAppState {
        // With no phone stored, DISABLED is returned and the remote is not called.
        return userDataModel.phone?.let { remote.lookupLid(it) }
            ?: DPointAppState.DISABLED
    }

    override suspend fun fetchCardAuthResult(forceRefresh: Boolean): CardAuthResult {
        // The property is copied into a local value so that the smart cast to Available holds,
        // which a mutable property does not allow.
        val current = cardState
        if (forceRefresh && current is CardAuthResult.Available) {
            // The cached result is reused until its expiry time has passed
            val now = Date()
            // The expiry is authenticatedAt plus VALIDITY_MILLIS; a result read at exactly that
            // instant is still returned, since only a later time counts as expired.
            if (!now.after(Date(current.authenticatedAt.time + CardAuthResult.Available.VALIDITY_MILLIS))) {
                return current
            }
        }
        // Every other path fetches again and stores the new result before returning it.
        return remote.fetchCard().apply {
            cardState = this
            if (this is CardAuthResult.Available) {
                // The log runs in GlobalScope, so the returned result does not wait for it.
                GlobalScope.launch {
                    uidLogModel.submitUidLog(
                        UidLog(actionName = "[LawApp]DigitalBrateTecView"),
                        false,
                    )
                }
            }
        }
    }

    override val brateTecBarcode: BrateTecBarcode?
        get() {
            // Every path either returns a barcode or throws, so this getter never yields null
            // despite its nullable type.
            if (!userDataModel.isLoading)
                throw NetworkUnavailableException()
            return userDataModel.phone?.let { BrateTecBarcode(it) }
                ?: throw NetworkUnavailableException()
        }

}
