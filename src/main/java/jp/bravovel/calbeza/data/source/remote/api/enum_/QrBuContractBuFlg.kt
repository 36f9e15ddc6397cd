/*
 * Pairs each contract flag with its string state code.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * au WALLETプリペイドカード契約フラグ
 */
enum class QrBuContractBuFlg(val state: String) {
    SMAPSU("1"),
    SMAPRE("2"),
    NO_MEMBER("9"),
    WITH_DRAWAL("99");

    companion object {
        /**
         * Returns true only when some entry's state equals the string exactly: "99" gives true,
         * and "3" gives false.
         */
        fun contains(state: String): Boolean {
            return values().any { it.state == state }
        }
    }
}
