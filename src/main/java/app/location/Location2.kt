/*
 * Declares nullable string getters for an address, address code, latitude and longitude.
 */
package app.location

interface Location2 {
    fun getAddress(): String?
    fun getAddrCode(): String?
    fun getLat(): String?
    fun getLon(): String?
}
