/*
 * Maps an integer login code to its LoginType, returning null when the code is null or matches no
 * constant.
 */
package app.coupon.remind

enum class LoginType(val code: Int) {
    NO_LOGIN_REQUIRED(0),
    LOGIN_REQUIRED(1),
    CARD_LINKAGE_REQUIRED(2);

    companion object {
        fun fromCode(code: Int?): LoginType? {
            return values().firstOrNull { code != null && it.code == code }
        }
    }
}
