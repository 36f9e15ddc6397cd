/*
 * Suspends while the view model rebuilds its member card section, passing false.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

internal suspend fun forceRefresh(viewModel: MyBoxTopViewModel) = viewModel.buildMemberCardSection(false)
