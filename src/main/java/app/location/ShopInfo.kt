/*
 * Describes a shop as a serializable set of read-only properties: two non-null identifiers, many
 * nullable text fields for contact, address, hours, pricing and coordinates, and a group of
 * boolean flags. The interface holds no state or logic, so every value comes from the implementer,
 * and lat and lon are strings, not numbers.
 */
package app.location

import java.io.Serializable

interface ShopInfo : Serializable {
    val storeId: String
    val storeCode: String
    val title: String?

    object Defaults
    /**
     * Marker2 and Defaults are nested types with no members.
     */
    class Marker2
    val company: String?
    val chain: String?
    val brand: String?
    val category: String?
    val route: String?

    val genre: String?
    val station: String?

    val name: String?

    val description: String?

    val distance: String?
    val memo: String?

    val address: String?


    val tel: String?
    val fax: String?

    val hours: String?

    val prefecture: String?

    val city: String?

    val ward: String?

    val zipCode: String?
    val postalCode: String?
    val openingTime: String?

    val closeTime: String?

    val imageUrl: String?
    val lat: String?
    val lon: String?
    val isFavorite: Boolean
    val isNew: Boolean
    val isPickup: Boolean
    val isDeliverable: Boolean
    val isClosed: Boolean
    val isOpen: Boolean
    /**
     * isOpen and isOpenNow are separate values that nothing here links.
     */
    val isOpenNow: Boolean

    val isAvailable: Boolean

    val price: String?
    val isTaxFree: Boolean
    val supplier: String?
    val floor: String?


    val subtitle: String?
    val label: String?


    val note: String?

    val hasParking: Boolean
    val shopType: String?
    val phone: String?
    val mapUrl: String?

    val service: String?
    val region: String?
}
