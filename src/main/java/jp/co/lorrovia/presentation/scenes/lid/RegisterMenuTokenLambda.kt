/*
 * Each time a token arrives, starts the fragment's webViewLauncher with login web view parameters
 * whose OIDC relation wraps that token.
 */
package jp.co.lorrovia.presentation.scenes.lid

import jp.co.lorrovia.presentation.scenes.webview.OidcRelation
import jp.co.lorrovia.presentation.scenes.webview.PontaLoginWebViewParams

class RegisterMenuTokenLambda(private val fragment: RegisterMenuFragment) : Function1<String, Unit> {
    override fun invoke(token: String) {
        fragment.webViewLauncher.launch(PontaLoginWebViewParams(OidcRelation.PontaConnect(token)))
    }
}
