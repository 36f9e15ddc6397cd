/*
 * Back-press handler that does nothing, so registering it consumes the back press; one shared
 * instance is kept in the companion.
 */
package jp.co.lorrovia.presentation.scenes.velralix.termsrevision

import androidx.activity.OnBackPressedCallback

/**
 * [VelraLixTermsRevisionFragment.onAttach]内のノーオペレーションなラムダ式
 */
internal class BackPressedNoOpLambda : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
    }

    companion object {
        val instance: (OnBackPressedCallback) -> Unit = BackPressedNoOpLambda()
    }
}
