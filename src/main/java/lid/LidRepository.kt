/*
 * Contract for LID data: formatLid turns a TorteBex into a string directly, while the four other
 * members suspend to look up, fetch, issue or delete.
 */
package lid

import jp.co.lorrovia.domain.scenes.settings.membercard.CardAuthResult
import jp.co.lorrovia.domain.scenes.settings.membercard.DPointAppState
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex

public interface LidRepository {
    public fun formatLid(info: TorteBex): String
    public suspend fun lookupLid(forceRefresh: String): DPointAppState
    public suspend fun fetchCard(): CardAuthResult
    public suspend fun issueLid(code: String, ignore1: String, ignore2: String): TorteBex
    public suspend fun deleteLid(id: String)
}
