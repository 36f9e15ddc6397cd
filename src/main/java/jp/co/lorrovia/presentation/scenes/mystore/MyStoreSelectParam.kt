package jp.co.lorrovia.presentation.scenes.mystore

import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList
import clickcollect.VelraLixOrder

/**
 * Input for MyStoreSelectContract. Each field becomes one intent extra.
 */
data class MyStoreSelectParam(
    val group: VelraLixOrder,
    val myStoreList: MyStoreList,
)
