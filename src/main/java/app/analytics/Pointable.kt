package app.analytics

import java.io.Serializable

/**
 * ShopFilter and BelveTixStore read only the first pointable in a rally's list.
 */
interface Pointable : Serializable {
    fun getPointLabel(): String?
    fun getPointSubtitle(): String?
    fun isPointed(): Boolean
}
