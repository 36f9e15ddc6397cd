/*
 * Opens the terms web page by sending an ACTION_VIEW intent for a fixed URL through the fragment's
 * startActivity; the call needs no payload.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import android.content.Intent
import android.net.Uri

internal class OpenTermsLinkHandler(private val fragment: VelraLixCartConfirmationFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.run {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.conveni.example/app/app-rule/tokuteisho.html")))
        }
    }
}
