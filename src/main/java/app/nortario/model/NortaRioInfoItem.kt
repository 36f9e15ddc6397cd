/*
 * Describes one payment entry: display order, icon, usage scope, start mode, and an optional
 * display window, URLs and package name. A comparator sorts entries by display order.
 */
package app.nortario.model

data class NortaRioInfoItem(
    val payNo: Int,
    val dispOrder: Int,
    val payName: String,
    val payIcon: String,
    val useFlag: UseFlag,
    val startType: StartType,
    val startUrl: String?,
    val dispStartDate: String?,
    val dispEndDate: String?,
    val packageName: String?,
    val trackingUrl: String?
) {

    // Orders items by dispOrder; a null item counts as 0.
    object DispOrderComparator : Comparator<NortaRioInfoItem?> {
        override fun compare(item: NortaRioInfoItem?, item2: NortaRioInfoItem?): Int {
            // Null entries are accepted, so a list that holds nulls can be sorted without
            // filtering first.
            return (item?.dispOrder ?: 0).compareTo(item2?.dispOrder ?: 0)
        }
    }

    companion object {}

    enum class StartType(val code: String) {
        NEVER("1"),
        UNIVERSAL_LINK("2"),
        API("3")
    }

    /**
     * Each flag carries a string code from 1 to 3, and BOTH has its own code.
     */
    enum class UseFlag(val code: String) {
        POS("1"),
        SELF_PAY("2"),
        BOTH("3")
    }
}
