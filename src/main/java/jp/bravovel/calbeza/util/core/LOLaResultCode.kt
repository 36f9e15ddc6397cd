package jp.bravovel.calbeza.util.core

/** LOLA処理結果コード / LOLA processing result code */
enum class LOLaResultCode(val value: Int) {
    /** 重複呼び出し / Duplicate call */
    ALREADY_STARTED(5),
    /** アプリキャンセルエラー / App cancel error */
    APP_CANCEL(57),
    NEED_RE_LOGIN(52),
    /** ユーザーキャンセルエラー / User cancel error */
    USER_CANCEL(54),
    DISPLAY_TEXT(51),
    ERR_CONNECTION(53),
    RESULT_ERR_NEED_DELETE_DATA(10),
    ERR_NEED_DELETE_DATA(55),
    /** Android端末の未対応ABI / Unsupported ABI in Android devices */
    ERR_NO_SUPPORT_ABI(6),
    /** 正常終了 / Normal exit */
    NO_ERROR(0);

    /**
     * This overload takes an Int code; the built-in valueOf(String) still matches by name.
     */
    companion object {
        /**
         * A null code, or one not listed here, maps to NO_ERROR.
         */
        fun valueOf(code: Int?): LOLaResultCode {
            return LOLaResultCode.values().find { it.value == code } ?: NO_ERROR
        }
    }
}
