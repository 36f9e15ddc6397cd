package campaign.adapter

import app.analytics.BelveTix
import app.analytics.Store
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ItemCardBinding
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * List card for a stamp rally, sharing the receipt-stamp layout and StampUiModel. belveTixStatus
 * may be null, and the count then shows a hyphen.
 */
class BelveTixBindableItem(
    val belveTix: BelveTix,
    val belveTixStatus: Store?,
    stampCountVisible: Boolean,
    unreadTagVisible: Boolean,
    onClick: (BelveTix) -> Unit
) : com.xwray.groupie.databinding.BindableItem<ItemCardBinding>(belveTix.getCampaignId().hashCode().toLong()),
    DividerItemDecoration2.DividedItem {

    val stampCountVisible: Boolean
    val unreadTagVisible: Boolean
    val onClick: (BelveTix) -> Unit

    var placeholder: ProgressDrawable? = null

    init {
        this.stampCountVisible = stampCountVisible
        this.unreadTagVisible = unreadTagVisible
        this.onClick = onClick
    }

    /**
     * Same layout as the receipt-stamp item, so both bind through ItemCardBinding.
     */
    override fun getLayout(): Int {
        return R.layout.list_item_recommended_campaign
    }

    override fun bind(binding: ItemCardBinding, position: Int) {
        // New while the stamp period is open now (started and not yet ended).
        val isNewCampaign = belveTix.hasStarted() && !belveTix.isExpired()
        // Only mainImage is filled here, and apliMainImage keeps its empty default. The
        // application period runs from the stamp period start to the entry due date.
        val stampUiModel = StampUiModel(
            tagContainerVisibility = (isNewCampaign or unreadTagVisible).toVisibility(),
            newTagVisibility = isNewCampaign.toVisibility(),
            unReadTagVisibility = unreadTagVisible.toVisibility(),
            mainImage = belveTix.getMainImage().orEmpty(),
            campaignName = TextUiModel(belveTix.getTitle().orEmpty()),
            stampCount = belveTixStatus?.getStampCount()?.let {
                // Reached only when both the status and its stampCount are non-null; otherwise the
                // hyphen below is used.
                TextUiModel(R.string.numbers_with_commas, it)
            } ?: TextUiModel(R.string.hyphen),
            stampCountVisibility = stampCountVisible.toVisibility(),
            stampPeriod = StampUiModel.formatStampPeriod(
                belveTix.getStampPeriodStartText(), belveTix.getStampPeriodEndText()
            ),
            applicationPeriod = StampUiModel.formatStampPeriod(
                belveTix.getStampPeriodStartText(), belveTix.getEntryDueDateText()
            )
        )

        binding.item = stampUiModel
        binding.card.setOnClickListener { onClick(belveTix) }

        // Built once from the first binding's context and reused on every later call for this
        // item.
        val placeholder = placeholder ?: ProgressDrawable(binding.root.context)
            .also { placeholder = it }

        Glide.with(binding.icon).load(stampUiModel.mainImage)
            .placeholder(placeholder)
            .error(R.drawable.ic_noimage_small)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.icon)
    }

}
