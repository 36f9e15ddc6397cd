/*
 * Shows an event order banner. It binds the item, moves the single banner view into one of two
 * layouts, and then loads the item's image with Glide.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.bumptech.glide.Glide
import app.home.eventorder.EventOrderItem
import jp.co.lorrovia.android.R

/**
 * イベントオーダーバナー更新オブザーバー。
 */
internal class EventOrderBannerUpdater(private val fragment: HomeFragment) : (EventOrderItem) -> Unit {

    override fun invoke(item: EventOrderItem) {
        with(fragment) {
            eventOrderDataBinding.setSearchViewModel(item)
            // Both containers are cleared so the shared root has no parent before addView, which
            // would otherwise throw; isFullWidth then picks linearLayoutSecond.
            binding.linearLayoutSecond.removeAllViews()
            binding.linearLayout.removeAllViews()
            (if (item.isFullWidth) binding.linearLayoutSecond else binding.linearLayout)
                .addView(eventOrderDataBinding.root)
            // The noimage drawable shows until the image URL finishes loading.
            Glide.with(binding.root.context)
                .load(item.imageUrl).placeholder(R.drawable.noimage_1000_320)
                .into(eventOrderDataBinding.logoImage)
        }
    }
}
