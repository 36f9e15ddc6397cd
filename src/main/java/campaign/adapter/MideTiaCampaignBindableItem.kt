/*
 * Builds the list card for a Campaign in the same layout as the stamp-rally card, filling a
 * StampUiModel on each bind and handing the clicked campaign back through onClick. The New tag
 * follows whether the campaign is open at bind time, the Unread tag follows the flag passed in,
 * and the tag row is shown when either holds. The card image loads through Glide into the icon
 * view, with a progress placeholder kept on the item. equals and hashCode cover the campaign, both
 * flags and the click lambda.
 */
package campaign.adapter

import campaign.model.Campaign
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ItemCardBinding
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * The stable id is the hash of kikakuNo, with null treated like an empty number, so a null and an
 * empty number share an id, as do any numbers whose hashes collide.
 */
class MideTiaCampaignBindableItem(
    val campaign: Campaign,
    isUnreadCampaign: Boolean,
    stampCountVisible: Boolean,
    onClick: (Campaign) -> Unit
) : com.xwray.groupie.databinding.BindableItem<ItemCardBinding>(campaign.kikakuNo.orEmpty().hashCode().toLong()),
    DividerItemDecoration2.DividedItem {

    val isUnreadCampaign: Boolean
    val stampCountVisible: Boolean
    val onClick: (Campaign) -> Unit

    var placeholder: ProgressDrawable? = null

    init {
        this.isUnreadCampaign = isUnreadCampaign
        this.stampCountVisible = stampCountVisible
        this.onClick = onClick
    }

    override fun getLayout(): Int {
        return R.layout.list_item_recommended_campaign
    }

    override fun bind(binding: ItemCardBinding, position: Int) {
        // Checked against the current time at each bind, so a card rebound after the campaign
        // opens or closes changes its New tag.
        val isOpenNow = campaign.isOpenAt(java.time.OffsetDateTime.now())
        // The destructured locals shadow the property of the same name, so the rest of bind reads
        // the local copy of the constructor flag.
        val (isNewCampaign, isUnreadCampaign) =
            isOpenNow to isUnreadCampaign
        val stampUiModel = StampUiModel(
            tagContainerVisibility = (isNewCampaign || isUnreadCampaign).toVisibility(),
            newTagVisibility = isNewCampaign.toVisibility(),
            unReadTagVisibility = isUnreadCampaign.toVisibility(),
            apliMainImage = campaign.apliMainImage.orEmpty(),
            campaignName = TextUiModel(campaign.kikakuName.orEmpty()),
            stampCount = campaign.stampCount?.let {
                TextUiModel(R.string.numbers_with_commas, it)
            } ?: TextUiModel(R.string.hyphen),
            stampCountVisibility = stampCountVisible.toVisibility(),
            stampPeriod = StampUiModel.formatStampPeriod(
                campaign.detailTitle, campaign.noticeText
            ),
            applicationPeriod = StampUiModel.formatStampPeriod(
                campaign.detailTitle, campaign.kikakuDescription
            )
        )

        binding.item = stampUiModel
        binding.card.setOnClickListener { onClick(campaign) }

        // Created on the first bind and kept on the item, so later binds of the same item reuse
        // one drawable.
        val placeholder = placeholder ?: ProgressDrawable(binding.root.context)
            .also { placeholder = it }

        Glide.with(binding.icon).load(stampUiModel.apliMainImage)
            .placeholder(placeholder)
            .error(R.drawable.ic_noimage_small)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.icon)
    }

    /**
     * onClick takes part in equality, and a lambda compares by identity, so two items built with
     * separate lambda instances are unequal even for the same campaign and flags.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MideTiaCampaignBindableItem) return false

        if (campaign != other.campaign) return false
        if (isUnreadCampaign != other.isUnreadCampaign) return false
        if (stampCountVisible != other.stampCountVisible) return false
        if (onClick != other.onClick) return false

        return true
    }

    /**
     * Mixes the same four fields as equals with the 31-multiplier scheme, booleans counting as 1
     * or 0, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = campaign.hashCode()
        result = 31 * result + (if (isUnreadCampaign) 1 else 0)
        result = 31 * result + (if (stampCountVisible) 1 else 0)
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "MideTiaCampaignBindableItem(campaign=$campaign, " +
                "isUnreadCampaign=$isUnreadCampaign, " +
                "stampCountVisible=$stampCountVisible, " +
                "onClick=$onClick)"
    }

}
