/*
 * Converts the agreements response into an AgreementsModel in one toModel call. It joins the HTTP
 * success flags of codeisyif and allagreements, the MAGI state, the account fields and a copied
 * agreement list. It also adds a show-agreement flag chosen by the user type from
 * CalbeZaInfoInquiryComponent. When allagreements is null, the result flag is false, the account
 * fields and the list are null, and the screen flag defaults to true.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import jp.bravovel.calbeza.data.model.AgreementModel
import jp.bravovel.calbeza.data.model.AgreementsModel
import jp.bravovel.calbeza.data.model.MagiItem
import jp.bravovel.calbeza.data.source.remote.api.enum_.MagiState
import jp.bravovel.calbeza.data.source.remote.api.enum_.UserType
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent

/**
 * 規約情報応答
 *
 * @property createDate 応答電文 作成日
 * @property codeisyif MAGI情報
 * @property allagreements アカウント情報
 */
data class AgreementsResponse(
    val createDate: String,
    val codeisyif: Codeisyif = Codeisyif(-1, null),
    val allagreements: Allagreements?,
) {
    /**
     * Reads from codeisyif, which falls back to Codeisyif(-1, null) when the response carries
     * none.
     */
    private fun getMagiState(): MagiState = codeisyif.magiState
    private fun isMagiHttpResponseSuccess() = codeisyif.isHttpResponseOk()
    /**
     * A missing allagreements counts as failure instead of throwing.
     */
    private fun isResultsSuccess() = allagreements?.isHttpResponseOk() ?: false
    private fun shouldShowAgreement(): Boolean {
        // The user type is read on each toModel call, not when the response object is built.
        val userType = CalbeZaInfoInquiryComponent().loadUserType()
        return when (userType) {
            // Only the AU_USER type uses the au term list; every other value, unknown ones
            // included, uses the OPEN/UQ list. A null allagreements yields true.
            UserType.AU_USER.type -> allagreements?.shouldShowAgreementForAuUser() ?: true
            else -> allagreements?.shouldShowAgreementForOpenUserOrUqUser() ?: true
        }
    }

    fun toModel(): AgreementsModel {
        // Each Agreement is copied field by field into an AgreementModel, giving a mutable list,
        // or null when allagreements is null.
        return AgreementsModel(
            resultsSuccess = isResultsSuccess(),
            magiItem = MagiItem(
                isHttpResponseSuccess = isMagiHttpResponseSuccess(),
                magiState = getMagiState(),
            ),
            auid = allagreements?.auid,
            idIdentifierKubun = allagreements?.idIdentifierKubun,
            companyCode = allagreements?.companyCode,
            channelCode = allagreements?.channelCode,
            agreements = allagreements?.agreement?.map { agreement ->
                AgreementModel(
                    kiyakuCode = agreement.kiyakuCode,
                    kiyakuName = agreement.kiyakuName,
                    kiyakuLatestNumCode = agreement.kiyakuLatestNumCode,
                    kiyakuLatestNumName = agreement.kiyakuLatestNumName,
                    optOutKahiFlag = agreement.optOutKahiFlag,
                    agreementStartDate = agreement.agreementStartDate,
                    agreementChannelName = agreement.agreementChannelName,
                    validAgreementFlag = agreement.validAgreementFlag,
                )
            }?.toMutableList(),
            shouldShowAgreement = shouldShowAgreement(),
        )
    }
}
