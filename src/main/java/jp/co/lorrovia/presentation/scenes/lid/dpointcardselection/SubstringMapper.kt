/*
 * Maps card data to the part of its number at indices 8 through 14 inclusive, seven positions.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import app.captcha.base.LidProviderCardData

private object SubstringMapper : Function1<LidProviderCardData, CharSequence> {
    override operator fun invoke(it: LidProviderCardData): CharSequence {
        return it.number.slice(8..14).toString()
    }
}
