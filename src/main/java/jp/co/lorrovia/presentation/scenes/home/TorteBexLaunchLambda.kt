/*
 * Hands a TorteBex value to the fragment's web view launcher.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex

// HomeFragment class body lambdas

internal class TorteBexLaunchLambda(private val fragment: HomeFragment) : Function1<TorteBex, Unit> {
    override fun invoke(token: TorteBex) {
        fragment.webViewLauncher.launch(token)
    }
}
