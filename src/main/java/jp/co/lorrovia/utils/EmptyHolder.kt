/*
 * Declares an empty class whose only member is an unnamed, empty companion object.
 */
package jp.co.lorrovia.utils

class EmptyHolder {
    companion object
}
