/*
 * Holds a single internal ObjectToken instance, created when ObjectHolder is first accessed.
 */
package jp.co.lorrovia.utils

object ObjectHolder {
    internal val token = ObjectToken()

    internal class ObjectToken
}
