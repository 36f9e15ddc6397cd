package jp.bravovel.calbeza.util.helper

enum class SchemeType(val schemeUrl: String) {

    /**
     * httpスキーマ
     */
    HTTP("http://"),

    /**
     * httpsスキーマ
     */
    HTTPS("https://"),

    /**
     * webviewスキーマ
     */
    WEB_NEXT("auwallet-web://next"),
    WEB_CLOSE("auwallet-web://close"),

    /**
     * 現在地取得
     */
    LOCATION("calbeza://location"),

    /**
     * 現在地設定
     */
    LOCATION_SETTING("calbeza://location_setting"),

    /**
     * コンビニ現在地取得
     */
    STORE_LOCATION("calbeza://availablestore/location"),

    /**
     * トップ画面スキーマ
     */
    AU_PAY_TOP("auwallettop://"),

    /**
     * セブンイレブンチャージ
     */
    SEVEN_CHARGE("auwallet://seven-charge"),

    /**
     * ローソンチャージ
     */
    LAWSON_CHARGE("auwallet://lawson-charge"),

    /**
     * クーポン画面
     */
    PAY_COUPON2("auwallet2://pay-coupon"),


    /**
     * POSAチャージ
     */
    POSA_CHARGE("auwallet://posa-charge"),

    /**
     * ログアウト起動スキーマ
     */
    LOGOUT("aupaysdk://logout"),

    /**
     * 即時充当起動スキーマ
     */
    CHARGE_NOW("aupaysdk://charge_now"),

    /**
     * 充当なし起動スキーマ
     */
    NO_CHARGE("aupaysdk://no_charge"),

    /**
     * Holds a regular-expression pattern rather than a literal prefix; under startsWith its dots
     * and asterisks would be compared as literal characters.
     */
    AU_PAY_GEO_REQ_URL("https://.*bravovel.jp/.*"),

    /**
     * Pay残高設定
     */
    AU_PAY_CARD("auwallet://charge_aupaycard"),
    SMART_LOAN("auwallet://charge_smartloan"),
    SEVEN_BANK("auwallet://charge_sevenbank"),
    LAWSON_BANK("auwallet://charge_lawsonbank"),
    POSA("auwallet://charge_posa"),
    WEB_VIEW("auwallet://charge_webview"),
    BROWSER("auwallet://charge_browser"),

    /**
     * ユーザー状態設定
     */
    SET_USER_CONDITION("auwallet://setusercondition"),

    /**
     * qrpayスキーム
     */
    QR_PAY("auwallet://qr-pay"),

    AU_WALLET_HTTPS("auwallet://https://"),

    PAYMENT_SERVICE_MINI("auwallet://calbeza"),
    CLOSE_OVERLAY_WEBVIEW("calbeza://close_overlay_webview"),
    DISPLAY_OVERLAY_WEBVIEW("calbeza://display_overlay_webview"),
    AU_WALLET_TOP("auwallet://top"),
    /**
     * These three bare prefixes, AU_WALLET, AU_WALLET2 and AU_PAY, are exactly what
     * SchemeHelper.isCalbeZaAppScheme accepts.
     */
    AU_WALLET("auwallet://"),
    AU_WALLET2("auwallet2://"),
    AU_PAY("calbeza://")
}
