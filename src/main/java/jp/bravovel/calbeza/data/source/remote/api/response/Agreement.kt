package jp.bravovel.calbeza.data.source.remote.api.response

/**
 * 規約情報
 *
 * @property kiyakuCode 規約コード
 * @property kiyakuName 規約名
 * @property kiyakuLatestNumCode 最新版.規約コード
 * @property kiyakuLatestNumName 最新版.規約名
 * @property optOutKahiFlag 変更可否フラグ
 * @property agreementStartDate 同意年月日
 * @property agreementChannelName 同意チャネル
 * @property validAgreementFlag 有効な同意か
 */
data class Agreement(
    val kiyakuCode: String,
    val kiyakuName: String,
    val kiyakuLatestNumCode: String,
    val kiyakuLatestNumName: String,
    val optOutKahiFlag: String,
    val agreementStartDate: String,
    val agreementChannelName: String,
    val validAgreementFlag: String,
)
