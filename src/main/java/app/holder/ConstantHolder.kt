/*
 * Declares a class whose only member is an empty companion named Empty.
 */
package app.holder

class ConstantHolder {
    companion object Empty
}
