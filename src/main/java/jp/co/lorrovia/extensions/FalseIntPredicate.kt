/*
 * Int predicate singleton that rejects every value by returning false.
 */
package jp.co.lorrovia.extensions

internal object FalseIntPredicate : (Int) -> Boolean {
    override fun invoke(value: Int): Boolean {
        return false
    }
}
