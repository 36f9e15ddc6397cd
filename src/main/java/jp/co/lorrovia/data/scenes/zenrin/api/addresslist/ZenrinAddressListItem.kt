/*
 * Maps one item element of an address list XML response onto a Location2, skipping elements it
 * does not know and leaving any missing one null. Every value, the coordinates included, stays a
 * string for the caller to parse.
 */
package jp.co.lorrovia.data.scenes.zenrin.api.addresslist

import app.location.Location2
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
class ZenrinAddressListItem : Location2 {
    @field:Element(name = "address", required = false)
    @JvmField var address: String? = null
    override fun getAddress(): String? = address

    @field:Element(name = "addrCode", required = false)
    @JvmField var addrCode: String? = null
    override fun getAddrCode(): String? = addrCode

    @get:Element(name = "addrFullString", required = false)
    @set:Element(name = "addrFullString", required = false)
    var addrFullString: String? = null

    @get:Element(name = "addrKana", required = false)
    @set:Element(name = "addrKana", required = false)
    var addrKana: String? = null

    @field:Element(name = "lat", required = false)
    @JvmField var lat: String? = null
    override fun getLat(): String? = lat

    @field:Element(name = "lon", required = false)
    @JvmField var lon: String? = null
    override fun getLon(): String? = lon

    @get:Element(name = "addrFlg", required = false)
    @set:Element(name = "addrFlg", required = false)
    var addrFlg: String? = null
}
