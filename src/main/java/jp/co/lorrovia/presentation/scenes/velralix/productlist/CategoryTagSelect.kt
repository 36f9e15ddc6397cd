/*
 * Handles a subcategory tag tap. The ALL filter chip is unstyled and the main category chips are
 * unchecked. If a different subcategory chip was checked, it is restyled as unselected. The tapped
 * chip, found by the model id, gets the selected style and a stroke width of 2. The list scrolls
 * to the top only when the tapped name differs from the view model's selected category name. Then
 * a tag event with that name is logged.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import com.google.android.material.chip.Chip
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R

/**
 * サブカテゴリー選択時呼び出し
 *
 * @param model サブカテゴリータグUIモデル
 */
internal class CategoryTagSelect(val fragment: VelraLixProductsFragment) : Function1<VelraLixProductsCategoryTagUiModel, Unit> {
    override fun invoke(model: VelraLixProductsCategoryTagUiModel) {
        with(fragment) {
            binding.filterChip.apply {
                setTextAppearance(R.style.FilterTagChipUnSelected)
                chipStrokeWidth = fragment.chipStrokeWidth(1)
            }
            // メインカテゴリタブを未選択状態にする
            binding.categoryChips.clearCheck()
            // サブカテゴリタブを今選択したカテゴリに変更
            binding.subcategoryChips.let { categoryChips ->
                val nextChip = categoryChips.findViewById<Chip>(model.id) // newCheckedChip
                // -1 means no chip is checked. Tapping the chip that is already checked skips this
                // reset, so that chip keeps its selected look.
                if (categoryChips.checkedChipId != -1 &&
                    categoryChips.checkedChipId != model.id
                ) {
                    val prevChip = categoryChips.findViewById<Chip>(categoryChips.checkedChipId)
                    prevChip.setTextAppearance(R.style.FilterTagChipUnSelected)
                    prevChip.chipStrokeWidth = fragment.chipStrokeWidth(1)
                }

                // 選択したカテゴリータグの設定
                nextChip.setTextAppearance(R.style.FilterTagChipSelected)
                nextChip.chipStrokeWidth = fragment.chipStrokeWidth(2)
                val tagName = model.categoryName

                // 先頭にスクロール(カテゴリーが未選択または、カテゴリー変更時)
                if (viewModel.selectedCategoryName != tagName) {
                    binding.productList.scrollToPosition(0)
                }

                logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, CategoryTagParams(tagName)) // Firebase
            }
        }
    }
}
