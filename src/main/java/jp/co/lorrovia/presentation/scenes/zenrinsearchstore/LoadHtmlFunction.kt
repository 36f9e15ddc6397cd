/*
 * Renders an HTML string in the fragment's web view as UTF-8 text, resolving relative references
 * against a fixed base URL.
 */
package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import kotlin.Unit

internal class LoadHtmlFunction(private val fragment: ZenrinSearchStoreFragment) : Function1<String, Unit> {
    override fun invoke(html: String) = fragment.binding.webView.loadDataWithBaseURL("https://www.e-map.ne.jp/smt/store02/", html, "text/html", "UTF-8", null)
}
