package jp.co.lorrovia.presentation.scenes.mystore

import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList
import clickcollect.VelraLixOrder

/**
 * Input for MyStoreSelectContract. Each field becomes one intent extra.
 */
data class MyStoreSelectParam(
    val group: VelraLixOrder?,
    val myStoreList: MyStoreList?,
    val type: Int = TYPE_NONE,
) {
    /**
     * Opens the my store selection with no product group and no my store list.
     */
    constructor(type: Int) : this(null, null, type)

    companion object {
        /** No particular selection flow. */
        const val TYPE_NONE = 0
    }
}
