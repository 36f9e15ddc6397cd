package jp.co.lorrovia.domain.scenes.lid.entity.value

import app.captcha.base.LinkedAccountType

enum class AccountType(@JvmField val code: String) {
    MAIL_ADDRESS("0"),
    D_ACCOUNT("10"),
    PONTA("20")
    ;

    companion object {
        /**
         * Null and any type other than PONTA or DCARD map to MAIL_ADDRESS.
         */
        fun fromType(type: LinkedAccountType?): AccountType =
            when(type) {
                LinkedAccountType.PONTA -> PONTA
                LinkedAccountType.DCARD -> D_ACCOUNT
                else -> this.MAIL_ADDRESS
            }
    }
}
