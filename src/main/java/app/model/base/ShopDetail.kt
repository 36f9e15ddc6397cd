/*
 * Holds one shop record that Gson fills from JSON and exposes through the ShopInfo interface. Each
 * JSON key lands in a private field or in a property with a private setter, so after parsing the
 * values change only through reflection. The ShopInfo overrides are computed getters that read the
 * raw strings on every access. Most pass a column through unchanged, while flag properties turn
 * numeric strings into booleans, mostly through isOneFlag. Several getters share one column, such
 * as col_06, so changing a field's meaning affects every property that reads it.
 */
package app.model.base

import app.location.ShopInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopDetail : ShopInfo
{
	// Read only by hours below, which returns it unchanged.
	@SerializedName("kyotenId")
	@Expose
	private var kyotenId : String? = null

	// The setter is private, so outside code can read this but not assign it; Gson writes it by
	// reflection while parsing.
	@SerializedName("address")
	@Expose
	override var address : String? = null
		private set

	@SerializedName("name")
	@Expose
	override var name : String? = null
		private set

	@SerializedName("lat")
	@Expose
	override var lat : String? = null
		private set

	@SerializedName("lon")
	@Expose
	override var lon : String? = null
		private set

	@SerializedName("distance")
	@Expose
	private var distanceRaw : String? = null

	@SerializedName("col_01")
	@Expose
	private var col01 : String? = null

	@SerializedName("col_01_name")
	@Expose
	private var col01Name : String? = null

	@SerializedName("col_02")
	@Expose
	private var col02 : String? = null

	@SerializedName("col_03")
	@Expose
	private var col03 : String? = null

	@SerializedName("col_04")
	@Expose
	private var col04 : String? = null

	@SerializedName("col_05")
	@Expose
	private var col05 : String? = null

	@SerializedName("col_06")
	@Expose
	private var col06 : String? = null

	// Used only as the first part of storeCode, where a null value shows up as the text null.
	@SerializedName("col_06_name")
	@Expose
	private var col06Name : String? = null

	@SerializedName("col_07")
	@Expose
	private var col07 : String? = null

	@SerializedName("col_08")
	@Expose
	private var col08 : String? = null

	@SerializedName("col_09")
	@Expose
	private var col09 : String? = null

	@SerializedName("col_10")
	@Expose
	private var col10 : String? = null

	@SerializedName("col_11")
	@Expose
	private var col11 : String? = null

	@SerializedName("col_12")
	@Expose
	private var col12 : String? = null

	@SerializedName("col_14")
	@Expose
	private var col14 : String? = null

	@SerializedName("col_15")
	@Expose
	private var col15 : String? = null

	@SerializedName("col_16")
	@Expose
	private var col16 : String? = null

	@SerializedName("col_17")
	@Expose
	private var col17 : String? = null

	@SerializedName("col_18")
	@Expose
	private var col18 : String? = null

	@SerializedName("col_19")
	@Expose
	private var col19 : String? = null

	@SerializedName("col_20")
	@Expose
	private var col20 : String? = null

	@SerializedName("col_21")
	@Expose
	private var col21 : String? = null

	@SerializedName("col_22")
	@Expose
	private var col22 : String? = null

	@SerializedName("col_23")
	@Expose
	private var col23 : String? = null

	@SerializedName("col_24")
	@Expose
	private var col24 : String? = null

	@SerializedName("col_25")
	@Expose
	private var col25 : String? = null

	@SerializedName("col_26")
	@Expose
	private var col26 : String? = null

	@SerializedName("col_27")
	@Expose
	private var col27 : String? = null

	@SerializedName("col_28")
	@Expose
	private var col28 : String? = null

	@SerializedName("col_29")
	@Expose
	private var col29 : String? = null

	@SerializedName("col_30")
	@Expose
	private var col30 : String? = null

	@SerializedName("col_31")
	@Expose
	private var col31 : String? = null

	@SerializedName("col_33")
	@Expose
	private var col33 : String? = null

	@SerializedName("col_34")
	@Expose
	private var col34 : String? = null

	@SerializedName("col_35")
	@Expose
	private var col35 : String? = null

	@SerializedName("col_37")
	@Expose
	private var col37 : String? = null

	@SerializedName("col_38")
	@Expose
	private var col38 : String? = null

	@SerializedName("col_39")
	@Expose
	private var col39 : String? = null

	@SerializedName("col_40")
	@Expose
	private var col40 : String? = null

	@SerializedName("col_41")
	@Expose
	private var col41 : String? = null

	@SerializedName("col_42")
	@Expose
	private var col42 : String? = null

	@SerializedName("col_43")
	@Expose
	private var col43 : String? = null

	@SerializedName("col_44")
	@Expose
	private var col44 : String? = null

	@SerializedName("col_45")
	@Expose
	private var col45 : String? = null

	@SerializedName("col_46")
	@Expose
	private var col46 : String? = null

	@SerializedName("col_48")
	@Expose
	private var col48 : String? = null

	@SerializedName("col_50")
	@Expose
	private var col50 : String? = null

	@SerializedName("col_53")
	@Expose
	private var col53 : String? = null

	@SerializedName("col_54")
	@Expose
	private var col54 : String? = null

	@SerializedName("col_56")
	@Expose
	private var col56 : String? = null

	@SerializedName("col_57")
	@Expose
	private var col57 : String? = null

	@SerializedName("col_58")
	@Expose
	private var col58 : String? = null

	@SerializedName("col_59")
	@Expose
	private var col59 : String? = null

	@SerializedName("col_60")
	@Expose
	private var col60 : String? = null

	@SerializedName("col_61")
	@Expose
	private var col61 : String? = null

	// Fields ending in Raw hold integer flags as strings and are read only through parsing
	// getters: col_62 by isDeliverable, the others by isOneFlag.
	@SerializedName("col_62")
	@Expose
	private var col62Raw : String? = null

	@SerializedName("col_63")
	@Expose
	private var col63Raw : String? = null

	@SerializedName("col_64")
	@Expose
	private var col64 : String? = null

	@SerializedName("col_65")
	@Expose
	private var col65 : String? = null

	@SerializedName("col_66")
	@Expose
	private var col66Raw : String? = null

	@SerializedName("col_67")
	@Expose
	private var col67 : String? = null

	@SerializedName("col_68")
	@Expose
	private var col68 : String? = null

	@SerializedName("col_69")
	@Expose
	private var col69Raw : String? = null

	@SerializedName("col_70")
	@Expose
	private var col70 : String? = null

	@SerializedName("col_71")
	@Expose
	private var col71 : String? = null

	@SerializedName("col_72")
	@Expose
	private var col72Raw : String? = null

	@SerializedName("col_73")
	@Expose
	private var col73 : String? = null

	@SerializedName("col_74")
	@Expose
	private var col74 : String? = null

	@SerializedName("col_75")
	@Expose
	private var col75 : String? = null

	@SerializedName("col_76")
	@Expose
	private var col76 : String? = null

	@SerializedName("col_78")
	@Expose
	private var col78 : String? = null

	@SerializedName("col_79")
	@Expose
	private var col79 : String? = null

	@SerializedName("col_81")
	@Expose
	private var col81 : String? = null

	@SerializedName("disp_new_s_date")
	@Expose
	private var dispNewSDate : String? = null

	@SerializedName("disp_new_e_date")
	@Expose
	private var dispNewEDate : String? = null

	// Getters return the stored value on each read with no caching, so they stay null until Gson
	// has set the backing field.
	override val price get() = col01
	override val brand get() = col41
	// col_06 also drives isTaxFree, hasParking and isOpen; because they compare this one string
	// against 2, 4 and 1, at most one of those three can be true.
	override val zipCode get() = col06
	override val region get() = col08
	override val floor get() = col09
	override val company get() = col12
	override val supplier get() = col68
	override val imageUrl get() = col64
	override val isClosed get() = isOneFlag(col69Raw)
	// Exact string comparison, so 01 gives false here, while isOneFlag would parse it to 1 and
	// return true.
	override val isNew get() = col07 == "1"
	override val isOpenNow get() = isOneFlag(col66Raw)
	override val isTaxFree get() = col06 == "2"
	override val isPickup get() = isOneFlag(col72Raw)
	// Opposite sense to the other flags: true only when col_62 parses to 0, so 0 or 00 give true,
	// while 1, non-numeric text or null give false.
	override val isDeliverable get() = col62Raw?.toIntOrNull()?.let { it == 0 } ?: false
	override val isFavorite get() = isOneFlag(col63Raw)
	override val hasParking get() = col06 == "4"
	override val isOpen get() = col06 == "1"
	override val tel get() = col67
	override val postalCode get() = col10
	// Never null: returns col_05 through closeTime, or an empty string when col_05 is missing.
	override val storeId : String get() = closeTime ?: ""
	override val distance get() = col58
	override val category get() = col53
	// Built by string concatenation, which never yields null: with col_06_name A and name B it
	// gives A B, and a null part appears as the literal text null, as in null B.
	override val storeCode : String get() = col06Name + " " + name
	override val hours get() = kyotenId
	override val prefecture get() = col73
	override val chain get() = col27
	override val genre get() = col79
	override val title get() = col81
	override val description get() = col11
	override val memo get() = col15
	override val mapUrl get() = col59
	override val fax get() = col74
	override val label get() = col70
	override val subtitle get() = col78
	override val shopType get() = col57
	override val station get() = col75
	override val city get() = col50
	override val ward get() = col76
	override val note get() = col48
	override val phone get() = col65
	// Same rule as isOneFlag, written inline: true only when col_61 parses to exactly 1.
	override val isAvailable get() = col61?.toIntOrNull()?.let { it == 1 } ?: false
	override val service get() = col33
	override val route get() = col56
	override val openingTime get() = col71
	// Also the source of storeId, which adds the empty-string fallback.
	override val closeTime get() = col05

	companion object {
		/**
		 * Parses the flag as an Int and returns true only for 1. Null, non-numeric text or a value
		 * outside Int range give false, and leading zeros are accepted, so 001 counts as 1.
		 */
		fun isOneFlag(flag: String?) = flag?.toIntOrNull()?.let { it == 1 } ?: false
	}

}
