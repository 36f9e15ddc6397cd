/*
 * Renders one mileage campaign card. bind reads the campaign's status set and works out the
 * closed, new and before-apply flags. It gets stamp-related visibilities and texts from
 * MileageCampaignUiModel and hands one MileageCampaignUiModel to data binding. A card click calls
 * the supplied callback with the campaign, and the thumbnail loads through Glide with a loading
 * drawable kept on the item.
 */
package campaign.adapter

import app.mileage2.CampaignStatus
import app.mileage2.MileageCampaign
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import drawable.LoadingDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MileageBinding
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.scenes.mileage.MileageCampaignUiModel
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import jp.co.lorrovia.presentation.view.TextUiModel
import com.xwray.groupie.databinding.BindableItem

/**
 * The item id is the hash of campaignId, so two items for the same campaign share an id.
 */
class MileageCampaignItem(
    private val campaign: MileageCampaign,
    private val isNewFlagEnabled: Boolean,
    private val showDetails: Boolean,
    private val onClick: (MileageCampaign) -> Unit,

    ) : BindableItem<MileageBinding>(campaign.campaignId.hashCode().toLong()), DividerItemDecoration2.DividedItem {

    private var imageTransform: LoadingDrawable? = null

    override fun getLayout(): Int = R.layout.list_item_mileage_campaign

    override fun bind(binding: MileageBinding, position: Int) {
        val applicationPeriod = MileageCampaignUiModel.applicationPeriodText(campaign)
        val entryPeriod = MileageCampaignUiModel.entryPeriodText(campaign)

        val statuses = MileageCampaign.getStatuses(campaign)
        val isClosed = statuses.contains(CampaignStatus.ENTRY_CLOSED) ||
            statuses.contains(CampaignStatus.APPLY_CLOSED)
        // Closed campaigns show neither the new mark nor the new flag.
        val (isNew, isBeforeApply) = if (isClosed) {
            // For example, statuses {NEW, ENTRY_CLOSED} with isNewFlagEnabled true give false to
            // false, while the entry-closed tag below still shows.
            false to false
        } else {
            // While the campaign is open, isBeforeApply comes from the constructor flag rather
            // than from any status.
            statuses.contains(CampaignStatus.NEW) to isNewFlagEnabled
        }

        // Both values go straight into the model, unlike the Booleans below, which pass through
        // toVisibility.
        val (isEntryRequiredVisible, isStampCountVisible) =
            MileageCampaignUiModel.stampVisibilities(campaign, showDetails)

        val imageUrl = campaign.campaignImageUrl.orEmpty()
        binding.mileage = MileageCampaignUiModel(
            thumbnailUrl = imageUrl,
            newTagVisibility = isNew.toVisibility(),
            unReadTagVisibility = isBeforeApply.toVisibility(),
            entryClosedTagVisibility = statuses.contains(CampaignStatus.ENTRY_CLOSED).toVisibility(),
            applicationClosedTagVisibility = statuses.contains(CampaignStatus.APPLY_CLOSED).toVisibility(),
            tagContainerVisibility = MileageCampaignUiModel.isTagContainerVisible(statuses, isBeforeApply).toVisibility(),
            name = campaign.name,
            applicationPeriod = applicationPeriod,
            stampCountVisibility = isStampCountVisible,
            stampCount = with(campaign) {
                // A campaign with no status shows a hyphen; otherwise it shows stampsNumber with
                // comma formatting.
                status?.let {
                    TextUiModel(R.string.numbers_with_commas, it.stampsNumber)
                } ?: TextUiModel(R.string.hyphen)
            },
            entryPeriod = entryPeriod,
            entryRequiredVisibility = isEntryRequiredVisible,
        )

        binding.card.setOnClickListener {
            onClick(campaign)
        }
        // One LoadingDrawable is built per item on its first bind and stored in the field for
        // later binds.
        val imageTransform = imageTransform
            ?: LoadingDrawable(binding.root.context).also {
                imageTransform = it
            }
        // Glide uses the loading drawable as the placeholder, the small no-image drawable on
        // error, and caches both the source and the transformed image on disk.
        binding.image.let { view ->
            Glide.with(view)
                .load(imageUrl)
                .placeholder(imageTransform)
                .error(R.drawable.ic_noimage_small)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view)
        }
    }
}
