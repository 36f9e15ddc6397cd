/*
 * Runs a deferred home-screen action picked by an integer kind. Kind 0 opens a point-card web page
 * outside the app, and every other kind reloads point-card info through the home view model. It
 * reads the fragment's user data and view model only when it runs, so the fragment must still be
 * attached by then.
 */
package jp.co.lorrovia.presentation.scenes.home

import android.content.Intent
import android.net.Uri

class HomeActionRunnable(
    private val fragment: HomeFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // ZalnoriaRegisterLambda passes kind 0 here; a null address or type, or any ordinal
            // other than 1 or 2, throws a RuntimeException.
            0 -> {
                // Point card type ordinal 1 opens the Ponta page, ordinal 2 the d POINT page
                when (fragment.userDataModel.address?.type?.ordinal) {
                    1 -> {
                        val appUrl = "https://www.store.example/app/mobile-card/select_ponta.html"
                        val uri = Uri.parse(appUrl)
                        // ACTION_VIEW lets the system choose the app that shows the page.
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        fragment.startActivity(intent)
                    }
                    2 -> {
                        val appUrl = "https://www.store.example/app/mobile-card/select_dpoint.html"
                        val uri = Uri.parse(appUrl)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        fragment.requireActivity().startActivity(intent)
                    }
                    else -> throw RuntimeException("\u30dd\u30a4\u30f3\u30c8\u30ab\u30fc\u30c9\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059")
                }
            }
            1 -> {
                fragment.homeViewModel.reloadPointCardInfo()
            }
            2 -> {
                fragment.homeViewModel.reloadPointCardInfo()
            }
            else -> {
                fragment.homeViewModel.reloadPointCardInfo()
            }
        }
    }
}
