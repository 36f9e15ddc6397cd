package jp.bravovel.calbeza.util.core

/** 連携アプリ側で設定したSDKの外部設定 / App-side SDK external settings */
internal enum class CalbeZaSDKMetaDataInfo(val value: String) {
    /**
     * The value string is the key itself. Bundle keys are case-sensitive, so spelling must match
     * exactly.
     */
    ENABLE_LOLA("enableLOLa")
}
