/*
 * Declares an empty class whose only member is an empty companion object.
 */
package common.sentinel

class EmptyTypeHolder {
    companion object
}
