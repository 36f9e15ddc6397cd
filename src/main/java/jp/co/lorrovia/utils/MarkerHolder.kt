/*
 * Holds a single internal MarkerToken instance, created when MarkerHolder is first accessed.
 */
package jp.co.lorrovia.utils

object MarkerHolder {

    internal val token = MarkerToken()

    internal class MarkerToken
}
