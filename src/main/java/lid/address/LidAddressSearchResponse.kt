package lid.address

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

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
