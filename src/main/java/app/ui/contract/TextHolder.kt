/*
 * Contract for reading a nullable text value and setting a non-null one.
 */
package app.ui.contract

interface TextHolder {
    fun getText(): String?

    fun setText(text: String)
}
