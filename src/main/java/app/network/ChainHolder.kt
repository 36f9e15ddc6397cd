/*
 * Declares an empty class whose only member is an unnamed companion object.
 */
package app.network

class ChainHolder {

    companion object
}
