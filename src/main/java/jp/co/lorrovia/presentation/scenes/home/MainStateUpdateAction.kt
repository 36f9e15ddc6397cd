/*
 * Writes each NoticePriority it receives into the main activity view model's topicsStates, so
 * observers of that state see the new value.
 */
package jp.co.lorrovia.presentation.scenes.home

import app.model2.NoticePriority

internal class MainStateUpdateAction(private val fragment: HomeFragment) : (NoticePriority) -> Unit {
    override fun invoke(state: NoticePriority) {
        fragment.mainActivityViewModel.topicsStates.value = state
    }
}
