/*
 * Payment types with their string codes; byCode looks up a type by its code.
 */
package app.payment

enum class PaymentType(val code: String) {
    NONE("0"),
    AU_PAY("1")
    ;

    companion object {
        val byCode: Map<String, PaymentType> = mutableMapOf<String, PaymentType>()
            .apply { values().forEach { put(key = it.code, value = it) } }
    }
}
