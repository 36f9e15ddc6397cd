/*
 * Lists result codes as strings, one code per entry. codeOf converts a received code back to its
 * entry.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 *  COCOA　エラーコード
 */
enum class COCOAResultCode(val code: String) {
    //  成功
    SUCCESS("CCA00000"),

    // au-ID未設定
    NO_SET_AUID("CCA10703"),

    //au-ID書式不正
    INVALID_AUID("CCA10704"),

    // sequence未設定
    NO_SET_SEQUENCE("CCA10707"),

    // sequence書式不正
    INVALID_SEQUENCE("CCA10708"),

    // リクエスト日時未設定
    NO_SET_REQUEST_DATE("CCA10709"),

    // リクエスト日時書式不正
    INVALID_REQUEST_DATE("CCA10710"),

    // リクエスト時Version未設定
    NO_SET_VERSION("CCA10711"),

    // リクエスト時Version値不正
    INVALID_VERSION("CCA10712"),

    // ワンタイムパスワード再発行回数超過
    INVALID_RETRY_ONETIME_CODE("CCA39503"),

    // ワンタイムコード有効期限切れ
    EXPIRED_ONETIME_CODE("CCA30108"),

    // ワンタイムパスワード不一致
    INVALID_ONETIME_CODE("CCA39507"),

    // FILTERINGサービスID指定エラー
    INVALID_FILTERING_SERVICE_ID("CCA40006"),

    // IPアドレス指定エラー
    INVALID_IP("CCA40007"),

    // Countermeasure_Command指定不正
    INVALID_COMMAND("CCA40008"),

    // メールアドレス重複エラー
    DUPLICATE_MAIL_ADDRESS("CCA49005"),

    // システムエラー
    SYSTEM_ERROR("CCA90001");

    /**
     * Each call to values() builds a fresh array, and the lookup walks it in order.
     */
    companion object {
        /**
         * Finds the first entry whose code equals the argument exactly, with case counting. Any
         * unlisted string falls back to SYSTEM_ERROR rather than null, so an unlisted code and
         * "CCA90001" give the same result. Example: codeOf("CCA10703") returns NO_SET_AUID, and
         * codeOf("CCA99999") returns SYSTEM_ERROR.
         */
        fun codeOf(code: String) = values().firstOrNull { it.code == code } ?: SYSTEM_ERROR
    }
}
