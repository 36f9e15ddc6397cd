package terms

import app.terms.TermsRevision
import app.terms.TermsType

/**
 * 規約改定情報のRepository.
 * 規約の種類ごとの同意記録と、未同意の改定規約の取得を行う。
 */
interface TermsRepository {
    /**
     * 規約への同意を記録する
     * @param type 規約文書のタイプ
     */
    fun recordAgreement(type: TermsType)

    /**
     * 未同意の改定規約を取得する
     * @param localOnly trueの場合はリモートから取得しない
     */
    suspend fun getPendingRevisions(localOnly: Boolean): List<TermsRevision>
}
