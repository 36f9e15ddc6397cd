/*
 * Holds terms codes as strings and groups them into two lists by user kind. Both lists are built
 * from the entries' ppmCode values, so changing a code changes every list that uses it.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * PPM規約コード
 */
enum class PpmCodeConstants(val ppmCode: String) {
    /** au IDサービス利用規約 */
    KIYAKU_CODE_AU_ID("Y004A"),

    /** ポイントプログラム利用規約 */
    KIYAKU_CODE_POINT_PROGRAM("Y005A"),

    /** au WALLET 利用規約 */
    KIYAKU_CODE_AU_WALLET("A011A"),

    /** au WALLET アプリプライバシーポリシー */
    KIYAKU_CODE_AU_PAY_PRIVACY_POLICY("A023A"),

    /** au PAYサービス規約（au PAY QR） */
    KIYAKU_CODE_QR("A014A"),

    /** プリペイドカード利用規約 */
    KIYAKU_CODE_PREPAID("A015A");

    companion object {
        /**
         * Builds a new list on each read. It holds five codes in declaration order and leaves out
         * KIYAKU_CODE_PREPAID.
         */
        val auUserTerms: List<String>
            get() {
                return listOf(
                    KIYAKU_CODE_AU_ID.ppmCode,
                    KIYAKU_CODE_POINT_PROGRAM.ppmCode,
                    KIYAKU_CODE_AU_WALLET.ppmCode,
                    KIYAKU_CODE_AU_PAY_PRIVACY_POLICY.ppmCode,
                    KIYAKU_CODE_QR.ppmCode
                )
            }

        /**
         * Builds a new list on each read with the same five codes as auUserTerms, in the same
         * order. The prepaid code is added at the end, for six codes in all.
         */
        val openUserOrUqUserTerms: List<String>
            get() {
                return listOf(
                    KIYAKU_CODE_AU_ID.ppmCode,
                    KIYAKU_CODE_POINT_PROGRAM.ppmCode,
                    KIYAKU_CODE_AU_WALLET.ppmCode,
                    KIYAKU_CODE_AU_PAY_PRIVACY_POLICY.ppmCode,
                    KIYAKU_CODE_QR.ppmCode,
                    KIYAKU_CODE_PREPAID.ppmCode
                )
            }
    }
}
