package campaign

/**
 * Visibilities (View.VISIBLE or GONE) of a campaign card's parts: its four tags, the price label
 * and the content layout. The card binding reads the fields directly.
 */
class CardItemModel(
    @JvmField val tagOneVisibility: Int,
    @JvmField val tagTwoVisibility: Int,
    @JvmField val tagThreeVisibility: Int,
    @JvmField val tagFourVisibility: Int,
    @JvmField val priceLabelVisibility: Int,
    @JvmField val contentVisibility: Int,
)
