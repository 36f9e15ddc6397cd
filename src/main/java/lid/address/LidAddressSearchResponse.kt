package lid.address

import d3.a_2
import d3.c

/**
 * Both address parts default to null, so an absent field stays null.
 */
data class LidAddressSearchResponse(
	@a_2
	@c("address1")
	val address1: String? = null,
	@a_2
	@c("address2")
	val address2: String? = null
)
