/*
 * Pairs a LidProviderMailMagazine with a mutable checked flag, as a Serializable data class.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import app.captcha.base.LidProviderMailMagazine
import java.io.Serializable

data class CheckableMailMagazine(
    val item: LidProviderMailMagazine,
    var checked: Boolean,
) : Serializable
