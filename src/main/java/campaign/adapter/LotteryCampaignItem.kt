/*
 * Renders one lottery campaign as a Groupie card. bind works out entry-state flags from the
 * current time and packs them, with period and stamp texts, into a LotteryCampaignDetailModel for
 * data binding. It then sends card clicks to the supplied callback and loads the main image with
 * Glide. The loading drawable is kept on the item, so a later bind reuses it.
 */
package campaign.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import drawable.LoadingDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LotteryBinding
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignDetailModel
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import jp.co.lorrovia.presentation.view.TextUiModel
import lottery.LotteryCampaign
import com.xwray.groupie.databinding.BindableItem
import campaign.model.isExpiredNow
import campaign.model.isOpenNow

/**
 * The item id is the hash of kikakuNo, with null treated as an empty string, so a null and an
 * empty kikakuNo give the same id.
 */
class LotteryCampaignItem(
    private val campaign: LotteryCampaign,
    private val showEntryButton: Boolean,
    private val isSelected: Boolean,
    private val onClick: (LotteryCampaign) -> Unit,

    ) : BindableItem<LotteryBinding>((campaign.kikakuNo ?: "").hashCode().toLong()), DividerItemDecoration2.DividedItem {

    /**
     * Created on the first bind from the view's context and reused on later binds of this item.
     */
    private var imageTransform: LoadingDrawable? = null

    override fun getLayout(): Int = R.layout.list_item_lottery_campaign

    override fun bind(binding: LotteryBinding, position: Int) {

        val isExpired = campaign.isExpiredNow()
        val isUnderEntry = !isExpired && campaign.isOpenNow()
        // Before-entry depends on showEntryButton rather than on the time, so it can be true
        // together with isUnderEntry.
        val isBeforeEntry = !isExpired && showEntryButton
        // Close shows whenever any of the three states holds. For example, a campaign that is not
        // expired and not open, with showEntryButton false, leaves every badge hidden.
        val isClose = isExpired || isUnderEntry || isBeforeEntry

        val image = campaign.apliMainImage.orEmpty()
        val title = campaign.kikakuName.orEmpty()
        val applicationPeriod = LotteryCampaignDetailModel.applicationPeriodText(campaign)
        // A null stampCount shows a hyphen instead of a comma-formatted number.
        val requiredStamps = with(campaign) {
            stampCount?.let {
                TextUiModel(R.string.numbers_with_commas, it)
            } ?: TextUiModel(R.string.hyphen)
        }
        val entryPeriod = LotteryCampaignDetailModel.entryPeriodText(campaign)

        binding.lottery = LotteryCampaignDetailModel(
            image = image,
            isUnderEntryVisible = isUnderEntry.toVisibility(),
            isBeforeEntryVisible = isBeforeEntry.toVisibility(),
            isExpiredVisible = isExpired.toVisibility(),
            isCloseVisible = isClose.toVisibility(),
            title = title,
            applicationPeriod = applicationPeriod,
            requiredStamps = requiredStamps,
            isSelected = isSelected.toVisibility(),
            entryPeriod = entryPeriod,
        )
        binding.cardView.setOnClickListener {
            onClick(campaign)
        }
        val imageTransform = imageTransform
            ?: LoadingDrawable(binding.root.context).also {
                imageTransform = it
            }
        // Glide shows the loading drawable while it fetches and the small no-image drawable on
        // failure. It caches both the source and the transformed image on disk.
        binding.imageView.let { view ->
            Glide.with(view)
                .load(image)
                .placeholder(imageTransform)
                .error(R.drawable.ic_noimage_small)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view)
        }
    }
}
