/*
 * Suspending lookup of member data, which may yield null.
 */
package app.member

import repository.UnstaffedTutorialTexts

interface AsyncMemberSource {
    /**
     * 会員情報を取得する
     * @return 会員情報
     */
    suspend fun fetchMember(): UnstaffedTutorialTexts?
}
