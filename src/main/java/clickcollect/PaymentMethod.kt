/*
 * Maps each payment method to a fixed string code.
 */
package clickcollect

enum class PaymentMethod (val code: String) {

    CREDIT_CARD("3"),
    AU_PAY("4"),
    D_PAYMENT("5"),
    PAYPAY("6");

    companion object {
        /**
         * Scans the entries in order. An unmatched code such as "1" returns null instead of
         * throwing.
         */
        fun fromCode(value: String): PaymentMethod? {
            for (method in entries) {
                if (method.code == value) return method
            }
            return null
        }
    }
}
