/*
 * Declares key lookup and removal for a store keyed by strings.
 */
package app.storage2

interface TokenStore {
    fun contains(key: String) : Boolean
    fun remove(key: String)
}
