package jp.bravovel.calbeza.util.helper

import oidc.IdLogin

/**
 * LOLa認証への引数保持クラス
 */
data class ParamForLolaLogin(
    val oidcParam: IdLogin.IdLoginRequest? = null,
    val customUrl: String? = null,
    val isRegister: Boolean = false
)
