/*
 * Shows pickup banners in a RecyclerView. When more banners exist than fit across the screen, it
 * shows the list three times in a row. Each adapter position maps back to a real item by taking it
 * modulo the list size, and that origin index is what clicks report. A non-null LayoutManager gets
 * a PickupBannerScrollObserver that reacts to insertions. Each bind sets a new
 * PickupBannerClickListener on the card.
 */
package jp.co.lorrovia.presentation.scenes.home.pickupbanner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CardImageBinding2
import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem
import jp.co.lorrovia.extensions.getScreenSize

/**
 * PickupBannerAdapter
 *
 * ピックアップバナー用 adapter
 *
 * @param manager LayoutManager
 * @param associatedFragment fragment on which PickupBannerAdapter will be placed
 * @param onClickItem click event handler
 */
internal class PickupBannerAdapter(
        /**
         * LayoutManager
         */
        manager: LayoutManager?,
        /**
         * このアダプターを配置する Fragment
         */
        private val associatedFragment: Fragment,
        /**
         * ピックアップバナーのクリックイベント処理
         */
        private val onClickItem: (pickupBannerItem: PickupBannerItem, originPosition: Int) -> Unit
) : ListAdapter<PickupBannerItem, ViewHolder>(diffCallback) {
    init {
        // Registered in init so the observer sees the first submitted list; with a null manager,
        // no observer is added.
        manager?.let { registerAdapterDataObserver(PickupBannerScrollObserver(it)) }
    }

    /**
     * number of banners visible across the screen width
     */
    internal val visibleItemCount by lazy {
        // Computed once on first use, and requireActivity throws if the fragment has no activity.
        // The first value from getScreenSize, minus padding on both sides, is divided as integers
        // by the item width plus a half-margin on each side. Example: 1080 with padding 16, item
        // 300 and half-margin 8 gives (1080 - 32) / (300 + 16) = 3.
        val screenWidth = associatedFragment.requireActivity().getScreenSize().first
        with(associatedFragment.requireActivity().resources) {
            screenWidth.minus(
                    getDimensionPixelSize(R.dimen.pickup_banner_horizontal_padding)
                            .times(2)
            ).div(
                    getDimensionPixelSize(R.dimen.pickup_banner_item_width)
                            .plus(
                                getDimensionPixelSize(R.dimen.pickup_banner_horizontal_margin_half)
                                        .times(2)
                            )
            )
        }
    }
    /**
     * 描画する行数
     * [visibleItemCount] が [currentList] のサイズ以上 => [currentList] のサイズ
     * それ以外 => [currentList] の内容を3セット連続で表示
     */
    override fun getItemCount() = when {
        // With a count of 3, a list of 3 banners fills 3 rows, while a list of 5 fills 15 rows,
        // three copies in a row. An empty list gives 0 rows in both branches.
        visibleItemCount >= currentList.size -> currentList.size
        else -> currentList.size * 3
    }

    /**
     * ビューバインド
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A holder of another type is skipped rather than cast.
        val pickupBannerViewHolder = (holder as? PickupBannerViewHolder) ?: return
        // For 5 banners, position 7 binds item 7 % 5 = 2, and 2 is also the origin position that a
        // click reports.
        val pickupBannerItem = when (position) {
            RecyclerView.NO_POSITION -> null
            else -> getItem(position % currentList.size)
        }
        val originPosition = position % currentList.size

        with(pickupBannerViewHolder.binding) {
            when (pickupBannerItem) {
                null -> {
                    // With no item, the image is cleared, and the null result also removes the
                    // card's click listener.
                    imageView.setImageDrawable(null)
                    null
                }
                else -> {
                    com.bumptech.glide.Glide.with(pickupBannerViewHolder.itemView.context)
                            .load(pickupBannerItem.imageUrl)
                            .error(R.drawable.ic_noimage_small)
                            .placeholder(pickupBannerViewHolder.imageTransform)
                            .into(imageView)
                    // Built on every bind with the item and its origin index, so a recycled holder
                    // reports the banner it now shows.
                    PickupBannerClickListener(pickupBannerViewHolder, pickupBannerItem, originPosition)
                }
            }.let { cardView.setOnClickListener(it) }

            // Applies pending data-binding changes now, inside this bind.
            executePendingBindings()
        }
    }

    /**
     * ビューホルダー生成
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        DataBindingUtil.inflate<CardImageBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_pickup_banner,
                parent,
                false
        ).let {
            // The holder keeps the adapter's callback; clicks reach it through
            // PickupBannerClickListener.
            PickupBannerViewHolder(
                binding = it,
                onClickItem = onClickItem)
        }

    companion object {
        /**
         * ピックアップバナーの差分比較の実装
         */
        private val diffCallback = object : ItemCallback<PickupBannerItem>() {
            // Banners are matched by destinationUrl, and a matched banner is redrawn when equality
            // fails.
            override fun areItemsTheSame(
                    oldItem: PickupBannerItem,
                    newItem: PickupBannerItem
            ) = oldItem.destinationUrl == newItem.destinationUrl

            override fun areContentsTheSame(
                    oldItem: PickupBannerItem,
                    newItem: PickupBannerItem
            ) = oldItem == newItem
        }
    }

    /**
     * ピックアップバナーの [RecyclerView.ViewHolder] の実装
     */
    internal class PickupBannerViewHolder(
                /**
                 * ビューバインド
                 */
                val binding: CardImageBinding2,
                /**
                 * アイテムをタップしたときの処理
                 */
                val onClickItem: (PickupBannerItem, Int) -> Unit
        ) : ViewHolder(binding.root) {
                /**
                 * 画像表示に使う Drawable
                 */
                val imageTransform by lazy {
                    // Lazy, so each holder creates one ProgressDrawable on the first bind that
                    // loads an image and then reuses it.
                    ProgressDrawable(
                            itemView.context
                    )
                }
        }
}
