/*
 * Whatever the boolean value, asks the host activity to rebuild its options menu. requireActivity
 * throws if the fragment is not attached.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * オプションメニューの無効化通知
 */
@FlowPreview
@ExperimentalCoroutinesApi
internal class OptionsMenuInvalidate(val fragment: VelraLixProductsFragment) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        with(fragment) {
            requireActivity().invalidateOptionsMenu()
        }
    }
}
