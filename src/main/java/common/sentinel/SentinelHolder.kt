/*
 * Declares an empty class with nothing but an empty companion object.
 */
package common.sentinel

class SentinelHolder {
    companion object
}
