/*
 * Gson-mapped response holding an API status, an optional error message, a token-expiry flag and a
 * list of campaign coupons. Gson writes private backing fields, which read-only getters expose,
 * some of them overriding ErrorBody members. The status string drives both the success check and
 * the numeric result code. Equality, hashing and toString cover every mapped field, and the nested
 * Campaign does the same for its four fields.
 */
package app.belrarix

import app.error.ErrorBody
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BelraRixStateResponse : ErrorBody {

	// region JSON Elements

	class Campaign {
		/**
		 * This field is lateinit, so reading campaignId before Gson has set it throws
		 * UninitializedPropertyAccessException.
		 */
		@Expose @SerializedName("CAMPAIGN_ID") private lateinit var _campaignId: String
		@Expose @SerializedName("COUPON_BARCODE") private var _couponBarcode: String? = null
		@Expose @SerializedName("COUPON_BARCODE_NUMBER") private var _couponBarcodeNumber: String? = null
		@Expose @SerializedName("ISSUE_DATE") private var _issueDate: String? = null

		/** Campaign ID */
		val campaignId: String get() = _campaignId

		/** バーコード */
		val couponBarcode: String? get() = _couponBarcode

		/** クーポン番号 */
		val couponBarcodeNumber: String? get() = _couponBarcodeNumber

		/** 発行日 */
		val issueDate: String? get() = _issueDate

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is Campaign) {
				return false
			}
			if (_campaignId != other._campaignId) {
				return false
			}
			if (_couponBarcode != other._couponBarcode) {
				return false
			}
			if (_couponBarcodeNumber != other._couponBarcodeNumber) {
				return false
			}
			if (_issueDate != other._issueDate) {
				return false
			}
			return true
		}

		/**
		 * Folds all four fields with the usual 31 multiplier, and null fields contribute 0, so
		 * equal campaigns always hash alike.
		 */
		override fun hashCode(): Int {
			var result = _campaignId.hashCode()
			result = 31 * result + (_couponBarcode?.hashCode() ?: 0)
			result = 31 * result + (_couponBarcodeNumber?.hashCode() ?: 0)
			result = 31 * result + (_issueDate?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return buildString {
				append("Campaign(")
				append("campaignId=${_campaignId}, ")
				append("couponBarcode=${_couponBarcode}, ")
				append("couponBarcodeNumber=${_couponBarcodeNumber}, ")
				append("issueDate=${_issueDate}")
				append(")")
			}
		}
	}

	// region class members

	@Expose @SerializedName("API_STATUS") private lateinit var _apiStatus: String
	@Expose @SerializedName("CAMPAIGN_LIST") private var _campaignList: List<Campaign>? = null
	/**
	 * The count is kept only for equality, hashing and toString, and no getter exposes it.
	 */
	@Expose @SerializedName("CAMPAIGN_LIST_COUNT") private var _campaignListCount: Int? = null
	@Expose @SerializedName("ERROR_MESSAGE") private var _errorMessage: String? = null
	@Expose @SerializedName("LID_TOKEN_EXPIRED") private var _torteBexExpired: String? = null

	// endregion

	// endregion

	val campaignList: List<Campaign>? get() = _campaignList
	/**
	 * Only "1" and "9" count as expired, while null, "0" and any other value give false.
	 */
	val isTorteBexExpired: Boolean get() = when (_torteBexExpired) {
		"1", "9" -> true
		else -> false  // null,"0" -> false
	}
	override val errorMessage: String? get() = _errorMessage
	override val resultCodeString: String get() = _apiStatus
	/**
	 * Throws NumberFormatException if the status is not a plain integer, and "00" parses to 0.
	 */
	override val resultCode: Int get() = _apiStatus.toInt()
	/**
	 * Success needs the exact string "00": a status of "0" gives the same resultCode of 0 yet
	 * fails this check.
	 */
	val isApiSuccess get() = _apiStatus == "00"

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is BelraRixStateResponse) {
			return false
		}
		if (_apiStatus != other._apiStatus) {
			return false
		}
		if (_errorMessage != other._errorMessage) {
			return false
		}
		if (_campaignListCount != other._campaignListCount) {
			return false
		}
		if (_torteBexExpired != other._torteBexExpired) {
			return false
		}
		// List equality calls Campaign.equals on each element, in order.
		if (_campaignList != other._campaignList) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		var result = _apiStatus.hashCode()
		result = 31 * result + (_errorMessage?.hashCode() ?: 0)
		result = 31 * result + (_campaignListCount?.hashCode() ?: 0)
		result = 31 * result + (_torteBexExpired?.hashCode() ?: 0)
		result = 31 * result + (_campaignList?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return buildString {
			append("BelraRixStateResponse(")
			append("apiStatus=${_apiStatus}, ")
			append("errorMessage=${_errorMessage}, ")
			append("campaignListCount=${_campaignListCount}, ")
			append("torteBexExpired=${_torteBexExpired}, ")
			append("campaignList=${_campaignList}")
			append(")")
		}
	}

	companion object
}
