package jp.bravovel.calbeza.data.model

/**
 * お客様の個人情報を表すデータクラス
 */
data class UserStatusModel(
    val resultsSuccess: Boolean = false,
    val resultCd: String? = "",
    val userNameKanjiLast: String = "",
    val userNameKanjiFirst: String = "",
    val userNameKanaLast: String = "",
    val userNameKanaFirst: String = "",
    val selfConfrmTelno: String = "",
    val userZipCode: String = "",
    val userAddress: String = "",
    val userSex: String = "",
    val userBirthDay: String = "",
    val csPwdStatus: String = ""
)
