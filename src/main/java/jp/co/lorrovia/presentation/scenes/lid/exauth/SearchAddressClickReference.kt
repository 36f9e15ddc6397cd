/*
 * A no-argument callback that posts a fresh Event to the view model's navigation events each time
 * it is invoked.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.utils.Event

internal class SearchAddressClickReference(
    private val viewModel: RegisterFormWithExternalAuthViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.value = Event(Unit)
    }
}
