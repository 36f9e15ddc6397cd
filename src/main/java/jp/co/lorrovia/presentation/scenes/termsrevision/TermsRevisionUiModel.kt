/*
 * Immutable pair of the action bar title and web view URL.
 */
package jp.co.lorrovia.presentation.scenes.termsrevision

data class TermsRevisionUiModel(
    val title: String,
    val url: String
)
