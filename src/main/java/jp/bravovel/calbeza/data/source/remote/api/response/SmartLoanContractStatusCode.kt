/*
 * Maps loan contract status strings to enum constants by their code.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

enum class SmartLoanContractStatusCode(val code: String) { //ローン契約ステータスコード
    ENTRY_ACCEPT("0"), //申込時受付
    APPLY("2"), //借入申込
    ENTRY_CANCEL("3"), //申込時取消
    VALID("4"), //有効
    CANCEL("9"); //取消

    companion object {
        /**
         * Returns null for a null or unmatched code, for example "1".
         */
        fun valueOfCode(code: String?): SmartLoanContractStatusCode? {
            return values().firstOrNull { it.code == code }
        }
    }
}
