/*
 * Builds request parameters from a fixed key entry plus the optional exid. The no-arg constructor
 * leaves exid null, so its map holds only the key entry.
 */
package app.exid.params

import app.model.base.ShopDataRegistry

class ExIdParams(@JvmField val exid: String?) : ShopDataRegistry() {

    constructor() : this(null)

    fun buildParams(): Map<String, String> {
        // Entries whose value is null are left out
        return mapOf(
            "key" to "56nQXzCxngOvBunggbBSnAYf9YmguPB1jgHzDGngTyj5nQHyvlng8f4rlw8vARngfvAuoQDnBaoQIvAclhi86EmQFL6unh88CmlgrrFVnQhrDXoQyjTF",
            "exid" to exid
        ).filterValues { it != null }.mapValues { it.value!! }
    }

}
