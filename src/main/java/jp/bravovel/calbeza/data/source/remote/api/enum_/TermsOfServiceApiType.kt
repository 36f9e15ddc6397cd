package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * PPM API利用種別
 */
enum class TermsOfServiceApiType(val status: String) {
    /**
     * The status strings "0" to "2" follow declaration order.
     */
    AU_PAY_TOP_SCREEN_INQUIRY("0"), // au PAYトップ画面
    QR_USE_START("1"),
    MODE_AGREEMENTS("2") // やり方選び
}
