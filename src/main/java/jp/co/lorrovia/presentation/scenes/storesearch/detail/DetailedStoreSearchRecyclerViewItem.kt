package jp.co.lorrovia.presentation.scenes.storesearch.detail

import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData

/**
 * 詳細店舗検索リストのアイテム。
 */
data class DetailedStoreSearchRecyclerViewItem(
    val selected: MutableLiveData<Boolean>,      // 選択状態
    @DrawableRes val iconResId: Int,             // アイコン未選択時
    @DrawableRes val selectedIconResId: Int      // アイコン選択時
)
