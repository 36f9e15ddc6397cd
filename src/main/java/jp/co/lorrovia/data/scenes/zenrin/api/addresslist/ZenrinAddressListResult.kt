/*
 * Holds the item elements that sit directly under result with no wrapping list element. items
 * stays null when none appear.
 */
package jp.co.lorrovia.data.scenes.zenrin.api.addresslist

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "result", strict = false)
class ZenrinAddressListResult {
    @get:ElementList(entry = "item", inline = true, required = false)
    @set:ElementList(entry = "item", inline = true, required = false)
    var items: List<ZenrinAddressListItem>? = null
}
