/*
 * Binds a list of campaign items to home-screen rows through a ListAdapter, which compares each
 * submitted list against the previous one using diffCallback. onCreateViewHolder inflates the row
 * layout with data binding and hands the constructor's click callback to each holder.
 * onBindViewHolder turns the item at a position into a HomeCampaignItemUiModel, loads its
 * thumbnail with Glide and attaches a CampaignItemClickListener that calls that callback back;
 * rows with no item are cleared instead.
 */
package jp.co.lorrovia.presentation.scenes.home.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CampaignBinding
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem
import thumbnail.ThumbnailTransformation

/**
 * ホーム画面キャンペーン一覧用アダプター
 */
class CampaignListAdapter2(
    private val onClickItem: (item: CampaignItem, position: Int) -> Unit
) : ListAdapter<CampaignListAdapter2.Item, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(old: Item, new: Item): Boolean {
                // Rows are matched by campaign id, so a campaign whose details change keeps its
                // row and is only rebound.
                return old.campaign.id == new.campaign.id
            }

            override fun areContentsTheSame(old: Item, new: Item): Boolean {
                // The unread flag is compared too, so marking a campaign read rebinds its row even
                // when the campaign itself is unchanged.
                return old.campaign == new.campaign
                        && old.isUnreadCampaign == new.isUnreadCampaign
            }
        }
    }

    class CampaignViewHolder(
        val binding: CampaignBinding,
        val onClickItem: (item: CampaignItem, position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_POSITION = 0
        }

        /**
         * Created on the first thumbnail load and then reused for every later bind of this holder.
         */
        val thumbnailTransform: Lazy<ThumbnailTransformation> = lazy { ThumbnailTransformation(itemView.context) }
    }

    data class Item(val campaign: CampaignItem, val isUnreadCampaign: Boolean)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Holders of any other type are left untouched.
         */
        val viewHolder = holder as? CampaignViewHolder ?: return
        val item = if (position != RecyclerView.NO_POSITION) getItem(position) else null
        viewHolder.binding.apply {
            item?.let {
                val context = viewHolder.itemView.context
                val uiModel = HomeCampaignItemUiModel.from(it.campaign, it.isUnreadCampaign)

                // description: キャンペーン画像URL
                Glide.with(context)
                    .load(uiModel.thumbnailUrl)
                    .placeholder(R.drawable.ic_noimage_small)
                    .transform(viewHolder.thumbnailTransform.value).into(image)

                // description: キャンペーン名/未読タグ＆新規etc/uiModelへセット
                setCampaign(uiModel)

                // description: キャンペーンタップ時
                root.setOnClickListener(CampaignItemClickListener(viewHolder, it, position))
            } ?: run {
                image.setImageDrawable(null)
                setCampaign(null)
                // Clearing the image, the model and the listener keeps a recycled row from showing
                // or acting on a previous campaign.
                root.setOnClickListener(null)
            }
        }

        /**
         * Applies the binding changes now rather than waiting for the next frame, so a recycled
         * row does not briefly show stale content.
         */
        viewHolder.binding.executePendingBindings()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<CampaignBinding>(
            layoutInflater,
            R.layout.list_item_home_campaign,
            parent,
            false
        )

        return CampaignViewHolder(binding, onClickItem)
    }

}
