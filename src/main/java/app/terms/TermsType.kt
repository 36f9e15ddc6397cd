package app.terms

/**
 * 規約文書のタイプ.
 */
enum class TermsType(val code: String, val needsAgreement: Boolean) {
    /** アプリ利用規約 */
    AppTerms("1", false),

    /** クリック＆コレクト利用規約 */
    VelraLixTerms("2", true),

    /** L ID利用規約 */
    LidTerms("3", true),

    /** L ID・アプリ版プライバシーポリシー */
    LidPrivacyPolicy("4", true);

    /**
     * Only AppTerms has needsAgreement set to false.
     */
    companion object {

        /**
         * コードから規約文書のタイプを取得
         * @param typeCode コード
         * @return 規約文書のタイプ(該当なしはnullを返す)
         */
        fun fromCode(typeCode: String?): TermsType? {
            // A null or unknown code returns null rather than throwing, unlike valueOf.
            for (type in values()) {
                if (type.code == typeCode) {
                    return type
                }
            }
            return null
        }
    }
}
