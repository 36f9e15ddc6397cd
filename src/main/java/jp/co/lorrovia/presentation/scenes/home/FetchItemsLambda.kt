/*
 * Fetches the home list as a Result, turning thrown exceptions into failures.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.domain.scenes.home.entity.NewProduct

/**
 * ホーム一覧を取得し、結果をResultで返す
 */
internal suspend fun HomeViewModel.fetchItems(): Result<List<NewProduct>?> {
    return runCatching { homeModel.getHomeList() }
}
