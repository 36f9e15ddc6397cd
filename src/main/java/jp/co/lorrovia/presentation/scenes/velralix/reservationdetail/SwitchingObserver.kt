/*
 * Adapts a plain function to the lifecycle Observer interface, so a caller can register any
 * handler that takes the observed type. Each change first evaluates a when expression keyed by
 * caseIndex and throws its result away. It then passes the value unchanged to handler. caseIndex
 * never changes what the handler receives: every index, including those outside 0 to 28, ends in
 * the same handler call.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import androidx.lifecycle.Observer
import jp.co.lorrovia.presentation.scenes.velralix.termsrevision.VelraLixTermsRevisionFragment
import jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopFragment
import jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopViewModel
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixActivity
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingFragment
import jp.co.lorrovia.presentation.scenes.firsttime.tutorial.FirstTimeTutorialBaseFragment
import jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel
import jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LidDPointCardSelectionFragment
import jp.co.lorrovia.presentation.scenes.lid.exauth.PrivacyStatementFragment

/**
 * [LiveData] の値をハンドラに渡す [Observer]。
 *
 * @param handler  値を受け取るメソッド。
 */
class SwitchingObserver<T>(
    val caseIndex: Int,
    val handler: (T) -> Unit
) : Observer<T> {

    override fun onChanged(t: T) {
        // 呼び出し元のクラスを参照してからハンドラに値を渡す
        when (caseIndex) {
            0 -> VelraLixReservationDetailFragment
            1 -> VelraLixReservationDetailFragment
            2 -> VelraLixTermsRevisionFragment
            3 -> VelraLixTopFragment
            4 -> VelraLixTopFragment
            5 -> VelraLixTopFragment
            6 -> VelraLixTopFragment
            7 -> VelraLixTopViewModel.DEFAULT_POSITION
            8 -> VelraLixTopViewModel.DEFAULT_POSITION
            9 -> VelraLixTopViewModel.DEFAULT_POSITION
            10 -> VelraLixTopViewModel.DEFAULT_POSITION
            11 -> VelraLixTopViewModel.DEFAULT_POSITION
            12 -> VelraLixTopViewModel.DEFAULT_POSITION
            13 -> VelraLixTopViewModel.DEFAULT_POSITION
            14 -> BelraRixActivity.BelraRixArgs
            15 -> BelraRixLoadingFragment.DEFAULT_VALUE
            16 -> BelraRixLoadingFragment.DEFAULT_VALUE
            17 -> BelraRixLoadingFragment.DEFAULT_VALUE
            18 -> FirstTimeTutorialBaseFragment
            19 -> TorsaVikViewModel.DEFAULT_STATE
            20 -> TorsaVikViewModel.DEFAULT_STATE
            21 -> LidDPointCardSelectionFragment
            22 -> LidDPointCardSelectionFragment
            // Indexes 23 to 28 evaluate to Unit and name no class. Negative values and values
            // above 28 fall through to the else branch.
            23 -> Unit
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> PrivacyStatementFragment
        }
        // Runs after the when for every index, so t reaches the handler exactly once per onChanged
        // call, even when t is null because T is nullable.
        handler(t)
    }
}
