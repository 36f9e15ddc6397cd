/*
 * Rebuilds the subcategory chip group each time a tag list arrives. Existing chips are removed.
 * Each model is inflated into a chip whose view id is the model id and which is bound to the view
 * model and its model. After that, a selection is restored.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CategoryTagBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * カテゴリタグがセットされた時の処理
 */
@FlowPreview
@ExperimentalCoroutinesApi
internal class CategoryTagsUpdate(val fragment: VelraLixProductsFragment) : Function1<List<VelraLixProductsCategoryTagUiModel>, Unit> {
    override fun invoke(uiModelList: List<VelraLixProductsCategoryTagUiModel>) {
        with(fragment) {
            binding.subcategoryChips.removeAllViews()
            binding.categoryChips.clearCheck()
            for (model in uiModelList) {
                val tag = DataBindingUtil.inflate<CategoryTagBinding>(
                    LayoutInflater.from(context),
                    R.layout.list_item_click_and_collect_products_category,
                    binding.subcategoryChips,
                    false
                )
                tag.apply {
                    // Using the model id as the view id lets check(), findViewById and
                    // checkedChipId map a chip back to its model.
                    root.id = model.id
                    viewModel = this@with.viewModel
                    categoryTag = model
                }
                binding.subcategoryChips.addView(tag.root)
            }

            // 指定カテゴリが存在している場合は、カテゴリタブを自動選択
            val selectCategoryName = viewModel.selectedCategoryName
            // A selected category name checks the matching chip and tells the view model. If no
            // tag matches, nothing is checked. With no name, the ALL chip is checked.
            if (selectCategoryName != null) {
                uiModelList.firstOrNull { it.categoryName == selectCategoryName }?.let { uiModel ->
                    binding.subcategoryChips.check(uiModel.id)
                    viewModel.selectCategoryTag(true, uiModel)
                }
            } else {// 指定カテゴリが存在していない場合は、ALLを自動選択
                binding.filterChip.isChecked = true
            }
        }
    }
}
