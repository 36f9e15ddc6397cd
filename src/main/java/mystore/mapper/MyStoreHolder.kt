/*
 * Internal class with no members besides an empty companion object.
 */
package mystore.mapper

internal class MyStoreHolder {

    companion object
}
