/*
 * Maps the listadcd XML root with Simple XML. Because strict = false, unknown elements are
 * skipped, and both children are optional, so either stays null when absent.
 */
package jp.co.lorrovia.data.scenes.zenrin.api.addresslist

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "listadcd", strict = false)
class ZenrinAddressListResponse {
    @get:Element(name = "status", required = false)
    @set:Element(name = "status", required = false)
    var status: ZenrinAddressListStatus? = null

    @get:Element(name = "result", required = false)
    @set:Element(name = "result", required = false)
    var result: ZenrinAddressListResult? = null
}
