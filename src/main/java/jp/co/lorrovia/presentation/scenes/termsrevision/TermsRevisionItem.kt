/*
 * Parcelable type, title and URL of a terms revision, passed as an intent extra.
 */
package jp.co.lorrovia.presentation.scenes.termsrevision

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TermsRevisionItem(
    val type: String?,
    val title: String?,
    val url: String?
) : Parcelable {

    companion object
}
