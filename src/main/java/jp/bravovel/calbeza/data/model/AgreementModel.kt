/*
 * Holds one agreement record as eight string values, the flags included; none is nullable, so
 * every value must be supplied.
 */
package jp.bravovel.calbeza.data.model

data class AgreementModel(
        val kiyakuCode: String,
        val kiyakuName: String,
        val kiyakuLatestNumCode: String,
        val kiyakuLatestNumName: String,
        val optOutKahiFlag: String,
        val agreementStartDate: String,
        val agreementChannelName: String,
        val validAgreementFlag: String
)
