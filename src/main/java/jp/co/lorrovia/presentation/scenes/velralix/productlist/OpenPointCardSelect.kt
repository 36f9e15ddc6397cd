/*
 * Opens the point card select dialog as a child of this fragment, with "POINT_CARD_REGISTER" under
 * the "ARG_REQUEST_CODE" key, then logs the point card link select-content event.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.velralix.common.PointCardSelectDialogFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * ポイントカード選択ダイアログ遷移求
 */
@FlowPreview
@ExperimentalCoroutinesApi
internal class OpenPointCardSelect(private val fragment: VelraLixProductsFragment) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        with(fragment) {
            PointCardSelectDialogFragment().apply {
                // The arguments are set before show(), so the dialog has them when it is created.
                arguments = bundleOf("ARG_REQUEST_CODE" to "POINT_CARD_REGISTER")
            }.show(childFragmentManager, "point_card_select")
            logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, pointCardLinkParams) // Firebase
        }
    }
}
