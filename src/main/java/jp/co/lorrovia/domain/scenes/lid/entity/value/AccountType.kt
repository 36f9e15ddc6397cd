package jp.co.lorrovia.domain.scenes.lid.entity.value

import app.captcha.base.LinkedAccountType

enum class AccountType(@JvmField val code: String) {
    MAIL_ADDRESS("0"),
    D_ACCOUNT("10"),
    PONTA("20")
    ;

    companion object {
        /**
         * Null and any type other than Ponta or DAccount maps to MAIL_ADDRESS.
         */
        fun fromType(type: LinkedAccountType?): AccountType =
            when(type) {
                LinkedAccountType.Ponta -> PONTA
                LinkedAccountType.DAccount -> D_ACCOUNT
                else -> MAIL_ADDRESS
            }
    }
}
