/*
 * Turns a StoreList response into SelfPayableStore values and resumes the suspended caller with
 * them; a continuation may be resumed only once.
 */
package jp.co.lorrovia.data.scenes.selfpay

import app.model.SelfPayableStore
import kotlin.coroutines.Continuation
import store.StoreList

/**
 * セルフペイ店舗のリストを返す処理
 */
internal class ProductListResumeLambda(private val continuation: Continuation<List<SelfPayableStore>>) :
    Function1<StoreList, Unit> {

    override fun invoke(input: StoreList) {
        // A null storeItem resumes with an empty list. A null storeCode throws
        // IllegalStateException out of invoke before resumeWith is reached.
        continuation.resumeWith(
            Result.success(
                input.storeItem?.map {
                    SelfPayableStore(
                        storeCode = it.storeCode ?: throw IllegalStateException(),
                        storeExternalId = it.storeExternalId,
                        storeName = it.storeName,
                        storeAddress = it.storeAddress,
                        storeTel = it.storeTel,
                        storeLat = it.storeLat?.toDoubleOrNull(),
                        storeLng = it.storeLng?.toDoubleOrNull(),
                    )
                } ?: emptyList()
            )
        )
    }
}
