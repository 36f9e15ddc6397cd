/*
 * Switches the chip UI to the ALL filter. Whichever subcategory chip is checked gets the
 * unselected style and thin stroke, and then all subcategory chips are unchecked. The filter chip
 * gets the selected style. The list scrolls to the top only when a category name is selected, and
 * an "all" tag event is logged.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import com.google.android.material.chip.Chip
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R

/**
 * カテゴリー「ALL」選択時呼び出し
 */
internal class AllCategorySelect(val fragment: VelraLixProductsFragment) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        with(fragment) {
            binding.subcategoryChips.apply {
                // checkedChipId is -1 when no chip is checked, so findViewById returns null and
                // the restyle is skipped.
                findViewById<Chip?>(checkedChipId)?.let { prevChip ->
                    prevChip.setTextAppearance(R.style.FilterTagChipUnSelected)
                    prevChip.chipStrokeWidth = fragment.chipStrokeWidth(1)
                }
                clearCheck()
            }
            binding.filterChip.apply {
                setTextAppearance(R.style.FilterTagChipSelected)
                chipStrokeWidth = fragment.chipStrokeWidth(2)
            }
            if (viewModel.selectedCategoryName != null) {
                binding.productList.scrollToPosition(0)
            }
            logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, CategoryTagParams("all")) // Firebase
        }
    }
}
