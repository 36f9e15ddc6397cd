/*
 * Stores any number of non-null values, exposed as the array values.
 */
package app.util3

class VarargsHolder(vararg val values: Any) {
    companion object
}
