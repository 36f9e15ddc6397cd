package app.analytics

import java.io.Serializable

/**
 * BelveTixStore shows getSubtitle of the selected stamp as is, even when it is null.
 */
interface Labeled : Serializable {
    fun getLabel(): String?
    fun getSubtitle(): String?
}
