/*
 * Gson model for a shop list reply; only shopList is readable from outside, and its private setter
 * leaves assignment to Gson.
 */
package app.model.base

import auth.ResponseTextHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopListResponse : ResponseTextHolder()
{
	@SerializedName("shopList")
	@Expose
	var shopList : List<ShopDetail>? = null
		private set


	@SerializedName("hitCount")
	@Expose
	private var hitCount : String? = null

	@SerializedName("recCount")
	@Expose
	private var recCount : String? = null

	@SerializedName("returnCode")
	@Expose
	private var returnCode : String? = null
}
