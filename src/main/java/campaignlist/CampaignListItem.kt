package campaignlist

import app.coupon.state.CouponEligibility
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ListItemBonusPointCampaignBinding

/**
 * One bonus point campaign row of the campaign list, keyed by the hash of campaignId.
 *
 * @property campaign the campaign shown
 * @property coloringRequired whether the row is highlighted (logged in with a point card and the
 * campaign's coupon not got yet)
 * @property isCodeValid whether the campaign code is still unread (valid)
 * @property onClick called with the campaign when the row is tapped
 */
class CampaignListItem(
    val campaign: CouponEligibility,
    val coloringRequired: Boolean,
    val isCodeValid: Boolean,
    val onClick: (CouponEligibility) -> Unit,
) : com.xwray.groupie.databinding.BindableItem<ListItemBonusPointCampaignBinding>(campaign.campaignId.hashCode().toLong()) {

    override fun getLayout(): Int = R.layout.list_item_bonus_point_campaign

    override fun bind(binding: ListItemBonusPointCampaignBinding, position: Int) {
        // The listener is set on every bind, so a recycled row always reports this item's campaign.
        binding.root.setOnClickListener { onClick(campaign) }
        binding.root.findViewById<android.widget.TextView>(R.id.bonusPointCampaignTitle).text = campaign.title
        binding.root.findViewById<android.widget.TextView>(R.id.bonusPointCampaignSentence).text = campaign.supplementalText
    }
}
