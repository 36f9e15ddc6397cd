/*
 * Adapts a one-argument Exception callback so that each received exception goes, with the owning
 * fragment, to BaseSceneFragment.handleError.
 */
package jp.co.lorrovia.presentation.scenes.velralix.termsofservice

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

/**
 * エラー受信時のラムダ式
 *
 * @see BaseSceneFragment.handleError
 */
internal class ErrorReportLambda(private val fragment: VelraLixTermsOfServiceFragment) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        BaseSceneFragment.handleError(fragment, e)
    }
}
