package app.terms

/**
 * 改定後の（最新の）規約文書の情報.
 * @param type 規約文書のタイプ
 * @param title 規約文書のタイトル
 * @param url 規約文書のURL
 * @param revisionDatetime 規約文書の改定日
 */
data class TermsRevision(
        val type: String?,
        val title: String?,
        val url: String?,
        val revisionDatetime: String?)
