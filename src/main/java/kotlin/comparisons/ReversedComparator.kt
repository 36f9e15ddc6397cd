/*
 * Wraps a comparator to order in reverse by swapping its arguments; reversing again returns the
 * wrapped comparator.
 */
package kotlin.comparisons

import java.util.Comparator

private class ReversedComparator<T>(val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int = comparator.compare(b, a)
    override fun reversed(): Comparator<T> = comparator
}
