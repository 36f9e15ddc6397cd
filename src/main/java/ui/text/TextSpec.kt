/*
 * Text specification that checks lengths once at construction and throws IllegalArgumentException
 * on the first failing rule; kind and enabled are not checked.
 */
package ui.text

internal class TextSpec(
    val label: String,
    val note: String,
    val code: String,
    val kind: ApplyButtonClickListener,
    val enabled: Boolean,
) {
    init {
        label.let {
            // An empty label fails as well as a 51-character one; 1 to 50 characters pass.
            require(it.isNotEmpty() && it.length <= 50) {
                "String size needs to be less or equal to 50"
            }
        }
        note.let {
            // note may be empty; 200 characters pass, 201 throw.
            require(it.length <= 200) {
                "String size needs to be less or equal to 200"
            }
        }
        code.let {
            // Same bounds as label: 1 to 50 characters.
            require(it.isNotEmpty() && it.length <= 50) {
                "String size needs to be less or equal to 50"
            }
        }
    }
}
