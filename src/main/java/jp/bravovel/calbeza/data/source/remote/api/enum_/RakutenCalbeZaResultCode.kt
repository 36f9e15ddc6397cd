package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * 楽天au Pay　エラーレスポンスコード
 */
enum class RakutenCalbeZaResultCode(val code: String) {
    /**
     * Declaration order is not code order: INVALID_PARAMETER uses "00" yet sits near the end, so
     * never look up by ordinal.
     */
    SUCCESS("10"),             // 正常終了 レスポンスで商品URLを返却
    INVALID_QR_CODE("21"),     // 該当なし
    ALREADY_PROGRESSED_QR_CODE("31"), // 消込済み
    EXPIRED_QR_CODE("32"),     // 期限切れ
    NOT_EXIST_MERCHANT("41"),  // 加盟店に登録されていない商品
    ALREADY_CANCELED_MERCHANT("42"), // 楽天加盟店だが、a楽天の加盟が解除されている店舗からの利用
    NOT_ABLE_TO_USE_AU_PAY("43"), // 楽天加盟店、楽天a加盟店舗ではあるがau Payが許可されていない商品
    INVALID_AMOUNT("52"),      // 売上利用可能金額を超えている
    INVALID_PARAMETER("00"),   // APIパラメータエラー
    MAINTENANCE("90"),         // 楽天サーバ側、混雑メンテナンス
    INTERNAL_ERROR("99")       // XapIF内部エラー
}
