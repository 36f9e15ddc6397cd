/*
 * Serializable contract for one nullable name, and Store.getNames returns these.
 */
package app.analytics

import java.io.Serializable

interface Nameable : Serializable {
    fun getName(): String?
}
