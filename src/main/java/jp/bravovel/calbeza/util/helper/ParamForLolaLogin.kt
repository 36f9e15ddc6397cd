package jp.bravovel.calbeza.util.helper

import login.AuIdLogin.AuIdLoginRequest

/**
 * LOLa認証への引数保持クラス
 */
data class ParamForLolaLogin(
    val oidcParam: AuIdLoginRequest? = null,
    val customUrl: String? = null,
    val isRegister: Boolean = false
)
