/*
 * Suspending contract for getting a member's my-store list by fetching, refreshing or reading from
 * cache, and for checking whether one is registered. Each call takes the member ID together with
 * an access token.
 */
package mystore

import jp.co.lorrovia.domain.scenes.lidaccesstoken.entity.EldaRioToken
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList

interface MyStoreRepository {

    /** マイストア情報を取得する */
    suspend fun fetchMyStoreList(memberId: String, accessToken: EldaRioToken): MyStoreList

    /** マイストア情報を再取得する */
    suspend fun refreshMyStoreList(memberId: String, accessToken: EldaRioToken): MyStoreList

    /** マイストアが登録されているか */
    suspend fun isMyStoreRegistered(memberId: String, accessToken: EldaRioToken): Boolean

    /** マイストア情報をキャッシュから取得する */
    suspend fun fetchMyStoreListCached(memberId: String, accessToken: EldaRioToken): MyStoreList
}
