/*
 * Runs the two network calls of the privacy-policy screen: one records the user's consent to the
 * current terms and one starts use of the service. Results reach the UI through one-shot LiveEvent
 * fields. Both calls take the same path: check the stored token, show loading, call the repository
 * on the IO dispatcher, then sort the result into failure, forced logout, token refresh or
 * success. RetryHelper's retry state is reset on each final outcome but not when a logout or
 * refresh is requested. cancelApi cancels both repository calls.
 */
package jp.bravovel.calbeza.ui.agreement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import logging.AppLogger

import jp.bravovel.calbeza.data.repository.ModAgreementsRepository
import jp.bravovel.calbeza.data.repository.QrUseStartRepository
import jp.bravovel.calbeza.data.source.remote.api.ApiHelper
import jp.bravovel.calbeza.data.source.remote.api.enum_.PpmCodeConstants
import jp.bravovel.calbeza.data.source.remote.api.enum_.UserType
import jp.bravovel.calbeza.data.source.remote.api.request.ModAgreementsRequest
import jp.bravovel.calbeza.data.source.remote.api.request.UpdateAgreement
import jp.bravovel.calbeza.di.LiveEvent
import jp.bravovel.calbeza.util.component.AgreementComponent
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.helper.MagiHelper
import jp.bravovel.calbeza.util.helper.RetryHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivacyPolicyViewModel(
    private val qrUseStartRepository: QrUseStartRepository,
    private val modAgreementsRepository: ModAgreementsRepository,
) : ViewModel() {
    /** API(QrUseStart)実行結果 */
    val qrStartResult = LiveEvent<Boolean>()

    /** 同意状況変更結果 */
    val modAgreementsResult = LiveEvent<Boolean>()

    /** Loadingイベント */
    val loadingEvent = LiveEvent<Boolean>()

    /** 認証切れ(VRTK State) */
    val isNeedRefreshVtktEvent = LiveEvent<RetryHelper.APIType>()

    /** 認証切れ（強制ログアウト） */
    val isNeedForceLogoutEvent = LiveEvent<Boolean>()

    /**
     * parameter 取得
     * @return List<UpdateAgreement>
     */
    private fun getParameter(): MutableList<UpdateAgreement> {
        // Holds one UpdateAgreement per term code in the list for the user type, in list order,
        // each with "1" as the third argument. Codes missing from the stored agreement info are
        // skipped, and a null model skips all of them, so the list can be empty.
        val vertifyTo = mutableListOf<UpdateAgreement>()
        val agreementModel = AgreementComponent().loadAgreementInfo()
        val isAuUser = CalbeZaInfoInquiryComponent().loadUserType() == UserType.AU_USER.type
        if (isAuUser) {
            for (i in PpmCodeConstants.auUserTerms) {
                val agreement = agreementModel?.agreements?.find { it.kiyakuCode == i }
                agreement?.let {
                    vertifyTo.add(UpdateAgreement(it.kiyakuCode, it.kiyakuLatestNumCode, "1"))
                }
            }
        } else if (!isAuUser) {
            // Reached for every user type other than AU_USER, so it uses the open/UQ term list.
            for (i in PpmCodeConstants.openUserOrUqUserTerms) {
                val agreement = agreementModel?.agreements?.find { it.kiyakuCode == i }
                agreement?.let {
                    vertifyTo.add(UpdateAgreement(it.kiyakuCode, it.kiyakuLatestNumCode, "1"))
                }
            }
        }
        // Logs the built list for debugging.
        AppLogger.d("{$vertifyTo}")
        return vertifyTo
    }

    /**
     * APIキャンセル
     */
    fun cancelApi() = viewModelScope.launch {

        // 利用開始
        qrUseStartRepository.cancelQrUseStart()

        // 同意状況変更
        modAgreementsRepository.cancelModAgreements()
    }

    /**
     * 同意状況変更
     */
    fun modAgreements() = viewModelScope.launch(Dispatchers.Main) {

        // check token
        if (MagiHelper.isInvalidToken()) {
            isNeedForceLogoutEvent.call(true)
            return@launch
        }

        // Loaded on Main before the IO block. If it is null, the request falls back to the fixed
        // channel and company codes.
        val agreementModel = AgreementComponent().loadAgreementInfo()

        runCatching {
            loadingEvent.call(true)

            // 同意状況変更
            AppLogger.d("PrivacyPolicyViewModel start modAgreements method.")
            withContext(Dispatchers.IO) {
                val updateAgreements = getParameter()
                // kiyakuCodeNum is the size of the built list as text, so two matched terms give
                // "2".
                val request = ModAgreementsRequest(
                    channelCode = agreementModel?.channelCode ?: "C0022",
                    companyCode = agreementModel?.companyCode ?: "0001",
                    kiyakuCodeNum = updateAgreements.size.toString(),
                    updateAgreements = updateAgreements
                )
                // forceUpdate = true asks the repository for a fresh call on each consent.
                modAgreementsRepository.modAgreements(forceUpdate = true, requestParameter = request)
            }
        }.onSuccess { modAgreements ->
            // 同意状況変更
            if (!modAgreements.magiItem.isHttpResponseSuccess) {
                // 同意状況変更 失敗
                AgreementComponent().saveNextAgreementCheckDate(false)
                // On HTTP failure the next check date is saved with false, and the UI still gets
                // resultsSuccess.
                modAgreementsResult.call(modAgreements.resultsSuccess)
                loadingEvent.call(false)
                RetryHelper.resetRetry()
            } else if (MagiHelper.validateErrorFromMagiItemResponse(modAgreements.magiItem, object : MagiHelper.OnMagiErrorListener {
                    override fun onForceLogout() {
                        isNeedForceLogoutEvent.call(true)
                    }

                    override fun onRefreshToken() {
                        isNeedRefreshVtktEvent.call(RetryHelper.APIType.MOD_AGREEMENTS)
                    }
                })) {
                RetryHelper.resetRetry()
                // 同意状況変更結果に応じて次回同意チェック日を保存
                if (modAgreements.resultsSuccess) {
                    AgreementComponent().saveNextAgreementCheckDate(true)
                } else {
                    AgreementComponent().saveNextAgreementCheckDate(false)
                }
                modAgreementsResult.call(modAgreements.resultsSuccess)

                loadingEvent.call(false)
            }
        }.onFailure {
            // The exception's localized message serves as the API status. A status that calls for
            // logout emits only the logout event, leaving loading and retry state as they are.
            val apiStatus = it.localizedMessage
            if (ApiHelper.shouldLogoutForApiStatus(apiStatus)) {
                isNeedForceLogoutEvent.call(true)
            } else {
                // Any other failure takes the same path as an HTTP failure: it saves false, hides
                // loading, reports false and resets retries.
                AgreementComponent().saveNextAgreementCheckDate(false)
                loadingEvent.call(false)
                modAgreementsResult.call(false)
                RetryHelper.resetRetry()
            }
        }
    }

    /**
     * 利用開始
     */
    fun qrUseStart() = viewModelScope.launch(Dispatchers.Main) {

        // check token
        if (MagiHelper.isInvalidToken()) {
            isNeedForceLogoutEvent.call(true)
            return@launch
        }

        // Same flow as modAgreements, but with no request body and no saved check date.
        runCatching {
            loadingEvent.call(true)

            // 利用開始
            AppLogger.d("PrivacyPolicyViewModel start qrUseStart method.")
            withContext(Dispatchers.IO) {
                qrUseStartRepository.qrUseStart(forceUpdate = true)
            }
        }.onSuccess { qrUseStart ->
            if (!qrUseStart.magiItem.isHttpResponseSuccess) {
                // 利用開始 失敗
                loadingEvent.call(false)
                // An HTTP failure reports false whatever resultsSuccess holds, unlike
                // modAgreements.
                qrStartResult.call(false)
                RetryHelper.resetRetry()
            } else if (MagiHelper.validateErrorFromMagiItemResponse(qrUseStart.magiItem, object : MagiHelper.OnMagiErrorListener {
                    override fun onForceLogout() {
                        isNeedForceLogoutEvent.call(true)
                    }

                    override fun onRefreshToken() {
                        // The QR_USE_START tag tells the refresh handler which call to repeat.
                        isNeedRefreshVtktEvent.call(RetryHelper.APIType.QR_USE_START)
                    }
                })) {
                RetryHelper.resetRetry()
                loadingEvent.call(false)
                qrStartResult.call(qrUseStart.resultsSuccess)
            }
        }.onFailure {
            // Same logout check on the exception message as in modAgreements.
            val apiStatus = it.localizedMessage
            if (ApiHelper.shouldLogoutForApiStatus(apiStatus)) {
                isNeedForceLogoutEvent.call(true)
            } else {
                loadingEvent.call(false)
                qrStartResult.call(false)
                RetryHelper.resetRetry()
            }
        }
    }
}
