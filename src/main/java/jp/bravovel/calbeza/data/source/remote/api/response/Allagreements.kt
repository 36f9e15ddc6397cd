/*
 * Holds account-level agreement data and answers two checks: whether httpResCd equals OK, and
 * whether the agreement screen should be shown. Both show checks run one scan over a
 * user-type-specific term code list from PpmCodeConstants.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import jp.bravovel.calbeza.data.source.remote.api.enum_.AgreementType
import jp.bravovel.calbeza.data.source.remote.api.enum_.HttpStatusCode
import jp.bravovel.calbeza.data.source.remote.api.enum_.PpmCodeConstants

/**
 * アカウント情報
 *
 * @property httpResCd HTTPレスポンスコード
 * @property auid 自ID
 * @property idIdentifierKubun 自ID識別区分
 * @property companyCode 規約取得先企業コード
 * @property channelCode 規約取得先チャネルコード
 * @property agreement 規約情報
 */
data class Allagreements(
    val httpResCd: Int,
    val auid: String,
    val idIdentifierKubun: String,
    val companyCode: String,
    val channelCode: String,
    val agreement: List<Agreement>,
) {
    /**
     * 未同意または同意情報のない規約が存在するか
     */
    private fun isExistsNotAgreementTerms(checkTermsList: List<String>): Boolean {
        // Stops at the first listed code that is missing or not accepted; for codes [A, B] with A
        // accepted and B absent, it returns true at B.
        checkTermsList.forEach {
            // If several entries share a code, only the first one found is checked.
            val agreementInfo = agreement.find { agreement -> agreement.kiyakuCode == it }
            if (agreementInfo == null || agreementInfo.validAgreementFlag != AgreementType.ACCEPTED.status) {
                return true
            }
        }
        // Reached only when every listed code is accepted, and also when the list is empty.
        return false
    }

    /**
     * 規約情報応答のステータスが正常か
     */
    fun isHttpResponseOk() = (httpResCd == HttpStatusCode.OK.code)

    /**
     * 規約情報画面を表示するかどうか(auユーザー)
     */
    fun shouldShowAgreementForAuUser() = isExistsNotAgreementTerms(PpmCodeConstants.auUserTerms)

    /**
     * 規約情報画面を表示するかどうか(OPENユーザーまたはUQユーザー)
     */
    fun shouldShowAgreementForOpenUserOrUqUser() = isExistsNotAgreementTerms(PpmCodeConstants.openUserOrUqUserTerms)
}
