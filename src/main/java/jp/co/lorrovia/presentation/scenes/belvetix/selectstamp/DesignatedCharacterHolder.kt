/*
 * Holds a labeled character, a fixed flag and a mutable checked state.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.selectstamp

import app.analytics.Labeled

class DesignatedCharacterHolder(
    val designatedCharacter: Labeled,
    val flag: Boolean,
) {
    var checked = false
}
