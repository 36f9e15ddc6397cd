package jp.co.lorrovia.data.scenes.zenrin.api.addresslist

import app.location.Location2
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Maps one item element of the address list response. With strict = false, unknown elements are
 * skipped rather than failing the parse. Every field is optional and stays null when its element
 * is absent.
 */
@Root(name = "item", strict = false)
class ZenrinAddressListItem : Location2 {
    @get:Element(name = "address", required = false)
    @set:Element(name = "address", required = false)
    override var address: String? = null

    @get:Element(name = "addrCode", required = false)
    @set:Element(name = "addrCode", required = false)
    override var addrCode: String? = null

    @get:Element(name = "addrFullString", required = false)
    @set:Element(name = "addrFullString", required = false)
    var addrFullString: String? = null

    @get:Element(name = "addrKana", required = false)
    @set:Element(name = "addrKana", required = false)
    var addrKana: String? = null

    /**
     * lat and lon stay as the raw XML strings, and nothing here checks that they are numeric.
     */
    @get:Element(name = "lat", required = false)
    @set:Element(name = "lat", required = false)
    override var lat: String? = null

    @get:Element(name = "lon", required = false)
    @set:Element(name = "lon", required = false)
    override var lon: String? = null

    @get:Element(name = "addrFlg", required = false)
    @set:Element(name = "addrFlg", required = false)
    var addrFlg: String? = null
}
