/*
 * Wraps the PontaConnect relation that PontaLoginContract puts into its launch intent.
 */
package jp.co.lorrovia.presentation.scenes.webview

data class PontaLoginWebViewParams(
    val pontaConnect: OidcRelation.PontaConnect,
)
