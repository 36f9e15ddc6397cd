/*
 * Maps the status element of an address list response. The return code and both counts stay
 * strings, null when absent, for the caller to parse.
 */
package jp.co.lorrovia.data.scenes.zenrin.api.addresslist

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "status", strict = false)
class ZenrinAddressListStatus {
    @get:Element(name = "returnCode", required = false)
    @set:Element(name = "returnCode", required = false)
    var returnCode: String? = null

    @get:Element(name = "recCount", required = false)
    @set:Element(name = "recCount", required = false)
    var recCount: String? = null

    @get:Element(name = "hitCount", required = false)
    @set:Element(name = "hitCount", required = false)
    var hitCount: String? = null
}
