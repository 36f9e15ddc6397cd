package jp.co.lorrovia.domain.scenes.mystore.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * マイストアリスト
 *
 * @property myStores マイストアリスト
 * @property isRegistrable 登録可否
 * @property maxRegistrableCount 最大登録数
 */
@Parcelize
data class MyStoreList(
    val myStores: List<MyStore>,
    val isRegistrable: Boolean,
    val maxRegistrableCount: Int
) : Parcelable
