/*
 * Predicate that accepts every value, null included; FilteredLiveData's no-argument constructor
 * uses it.
 */
package jp.co.lorrovia.presentation.view

internal object AlwaysTrueFunction: (Any?) -> Boolean {
    override fun invoke(obj: Any?): Boolean = true
}
