/*
 * Exposes a single boolean that can be both read and reassigned.
 */
package mystore

interface StoreFlag {

    var enabled: Boolean
}
