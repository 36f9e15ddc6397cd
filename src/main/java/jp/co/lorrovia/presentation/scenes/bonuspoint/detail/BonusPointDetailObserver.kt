/*
 * Reacts to two kinds of LiveData value from the detail screen, chosen by the type given at
 * construction. Type 0 expects a Boolean and shows or hides the fragment's progress. Any other
 * type expects a list of BonusPointGroupItemUiModel and rebuilds one row per item inside
 * contentLayout, wiring each row's button back to the fragment.
 */
package jp.co.lorrovia.presentation.scenes.bonuspoint.detail

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BonusPointDetailBinding as RowBonusPointDetailEntryListItemBinding

/**
 * ボーナスポイント詳細オブザーバ
 */
class BonusPointDetailObserver(
    private val fragment: BonusPointDetailFragment,
    private val type: Int,

) : Observer<Any> {

    override fun onChanged(any: Any) {
        when (type) {
            0 -> {
                // The value is cast without a check, so a value of another type reaching this
                // branch fails with ClassCastException.
                val isAction = any as Boolean
                fragment.run {
                    if (isAction) {
                        showProgress()
                    } else {
                        hideProgress()
                    }
                }
            }
            else -> {
                val items = any as List<BonusPointGroupItemUiModel>
                fragment.run {
                    // Clearing first keeps rows from piling up when the list is emitted again; an
                    // empty list leaves the container empty but still visible.
                    binding.contentLayout.removeAllViews()
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.descriptionText.visibility = View.VISIBLE
                    items.forEach { item ->
                        DataBindingUtil.inflate<RowBonusPointDetailEntryListItemBinding>(
                            layoutInflater,
                            R.layout.row_bonus_point_detail_entry_list_item,
                            null,
                            false
                        )
                            .apply {
                                actionButton.setOnClickListener {
                                    BonusPointDetailFragment.onGroupItemClick(fragment, item)
                                }
                                ringModel = item.groupItem
                                detailViewModel = item

                                // context is null while the fragment is detached, and in that case
                                // the icon load is skipped.
                                context?.also {
                                    Glide.with(it).load(item.groupItem.couponCode)
                                        .error(R.drawable.ic_noimage_small)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(iconImage)
                                }
                                binding.contentLayout.addView(root)
                            }
                    }
                }
            }
        }
    }
}
