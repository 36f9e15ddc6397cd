/*
 * Holds the two address parts of a search reply, which Gson reads; a part left out of the reply
 * stays null.
 */
package lid.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LidAddressSearchResponse(
	@Expose
	@SerializedName("address1")
	val address1: String? = null,
	@Expose
	@SerializedName("address2")
	val address2: String? = null
)
