/*
 * Builds the coupon-style card for a RegularCampaign. Each bind works out three flags (entry
 * ended, entry within a week, unread), turns them into tag visibilities in a
 * RegularCampaignUiModel, and loads the thumbnail with Glide. Clicks pass the campaign to onClick,
 * and the item id comes from the hash of campaignId.
 */
package campaign.adapter

import app.campaign.model.RegularCampaign
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CouponCardItemBinding
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.DividerItemDecoration2

class RegularCampaignBindableItem(
    val campaign: RegularCampaign,
    isUnreadCampaign: Boolean,
    onClick: (RegularCampaign) -> Unit
) : com.xwray.groupie.databinding.BindableItem<CouponCardItemBinding>(campaign.campaignId.hashCode().toLong()),
    DividerItemDecoration2.DividedItem {

    val isUnreadCampaign: Boolean
    val onClick: (RegularCampaign) -> Unit

    var placeholder: ProgressDrawable? = null

    init {
        this.isUnreadCampaign = isUnreadCampaign
        this.onClick = onClick
    }

    override fun getLayout(): Int {
        return R.layout.list_item_regular_campaign
    }

    override fun bind(binding: CouponCardItemBinding, position: Int) {
        // Once entry has ended, New and Unread are forced to false, so an ended unread campaign
        // shows only the closed tag; otherwise New comes from isEntryWithinWeek and Unread from
        // the constructor flag.
        val (isEntryEnded, isEntryWithinWeek, isUnreadCampaign) = with(campaign) {
            val isEntryEnded = RegularCampaign.isEntryEnded(this)
            val (isEntryWithinWeek, isUnreadCampaign) = if (isEntryEnded) {
                false to false
            } else {
                // Inside with(campaign) a plain this is the campaign, so the qualified this is
                // needed to reach the item's own isUnreadCampaign.
                RegularCampaign.isEntryWithinWeek(this) to this@RegularCampaignBindableItem.isUnreadCampaign
            }
            Triple(isEntryEnded, isEntryWithinWeek, isUnreadCampaign)
        }
        // The tag row shows when any tag does; for a campaign still open, with entry not within a
        // week and already read, all three flags are false.
        val tagsVisible = isEntryEnded or isEntryWithinWeek or isUnreadCampaign
        val uiModel = RegularCampaignUiModel(
            thumbnailUrl = campaign.campaignImageUrl.orEmpty(),
            newTagVisibility = isEntryWithinWeek.toVisibility(),
            unReadTagVisibility = isUnreadCampaign.toVisibility(),
            entryClosedTagVisibility = isEntryEnded.toVisibility(),
            tagContainerVisibility = tagsVisible.toVisibility(),
            name = campaign.name,
            entryPeriod = RegularCampaignUiModel.formatEntryPeriod(campaign)
        )

        binding.item = uiModel
        binding.card.setOnClickListener { onClick(campaign) }

        // Created lazily on the first bind and kept on the item for later binds.
        val placeholder = placeholder ?: ProgressDrawable(binding.root.context)
            .also { placeholder = it }

        Glide.with(binding.image).load(uiModel.thumbnailUrl)
            .placeholder(placeholder)
            .error(R.drawable.ic_noimage_small)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.image)
    }
}
