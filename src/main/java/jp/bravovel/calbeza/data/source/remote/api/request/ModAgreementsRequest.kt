/*
 * Builds a serializable request with preset channel, company and method codes. The agreement list
 * and its count field are @Transient, so serialization leaves them out; mapToUpdateAgreements
 * supplies them instead as numbered key-value pairs.
 */
package jp.bravovel.calbeza.data.source.remote.api.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * @param kiyakuCodeNum 規約コード数
 * @param updateAgreements 規約の更新情報
 */
@Serializable
data class ModAgreementsRequest(
    val idIdentifierKubun: String = "0",
    val channelCode: String = "C0022",
    val companyCode: String = "0001",
    @Transient
    val kiyakuCodeNum: String = "0",
    val agreementMethodCode: String = "MA001",
    @Transient
    val updateAgreements: List<UpdateAgreement> = emptyList()
): RequestParameter() {
    /**
     * 規約コードを数字を付与したkey-valueのMapに変換します。
     */
    fun mapToUpdateAgreements(): Map<String, String> {
        // The count is taken from the list size, not from kiyakuCodeNum. An empty list yields only
        // kiyakuCodeNum = "0".
        val map = mutableMapOf("kiyakuCodeNum" to updateAgreements.size.toString())
        // Keys are numbered from 1, so two agreements produce kiyakuCode1 and kiyakuCode2, each
        // with matching kiyakuNumCode and agreementStatus keys.
        updateAgreements.forEachIndexed { index, updateAgreement ->
            map["kiyakuCode${index + 1}"] = updateAgreement.kiyakuCode
            map["kiyakuNumCode${index + 1}"] = updateAgreement.kiyakuNumCode
            map["agreementStatus${index + 1}"] = updateAgreement.agreementStatus
        }
        return map
    }
}
