/*
 * Binds one My Box coupon row. It fills the layout from a MyBoxItemUiModel, sends checkbox and
 * divider taps to the view model, loads the thumbnail with Glide and allows only left swipes. The
 * row's id comes from the MyBoxItem, while equality covers only the UI model and that item.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.Glide
import com.xwray.groupie.databinding.BindableItem
import drawable.LoadingProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MyBoxListItemBinding3 as ListItemMyBoxBinding
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxItemSwipeBehavior.Swipeable
import jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopViewModel
import jp.co.lorrovia.presentation.view.DividerItemDecoration2.DividedItem

/**
 * コンポーネント: my box画面 クーポン 一覧表示アイテム
 *
 * @param uiModel [MyBoxItemUiModel] クーポンの表示に必要なデータ
 * @param viewModel [MyBoxTopViewModel] をもつViewModelオブジェクト
 * @param myBoxItem [MyBoxItem] スワイプ時に利用する
 * @param onSwipe スワイプ時に [myBoxItem] を引数に呼ばれる
 */
internal data class MyBoxItemBindableItem(
    val uiModel: MyBoxItemUiModel,
    val viewModel: MyBoxTopViewModel,
    val myBoxItem: MyBoxItem,
    val onSwipe: (MyBoxItem) -> Unit
) : BindableItem<ListItemMyBoxBinding>(MyBoxItemKey.MyBoxItemIdKey(myBoxItem).id), DividedItem, Swipeable {

    /**
     * Created lazily on the first bind because it needs a context, then reused on later binds of
     * this same instance.
     */
    private var imageTransformation: LoadingProgressDrawable? = null

    /**
     * Resetting a swipe passes the wrapped item to the caller's onSwipe callback.
     */
    override fun reset() = onSwipe(myBoxItem)

    override fun getLayout() = R.layout.list_item_my_box

    override fun getSwipeDirs() = ItemTouchHelper.LEFT

    override fun bind(viewBinding: ListItemMyBoxBinding, position: Int) {
        viewBinding.item = uiModel
        // クーポン一覧のチェックボックスのクリックイベント
        val onCheckClick = View.OnClickListener {
            // The view model decides the new state. Storing its result on the shared UI model and
            // invalidating the binding keeps the checkbox in step with it.
            uiModel.checked = viewModel.toggleCheck(myBoxItem)
            viewBinding.invalidateAll()
        }
        viewBinding.checkBox.setOnClickListener(onCheckClick)
        // The divider shares the listener, so tapping it also toggles the check.
        viewBinding.divider.setOnClickListener(onCheckClick)
        // Glide.load時リソース利用のためコンテクストが必要のためここで
        val transformation = imageTransformation ?: LoadingProgressDrawable(viewBinding.root.context).apply {
            imageTransformation = this
        }
        Glide.with(viewBinding.root.context)
            .load(uiModel.thumbnailUrl)
            .placeholder(transformation)
            .error(R.drawable.ic_noimage_small)
            .into(viewBinding.image)
    }

    /**
     * viewModel and onSwipe are left out, so items with different callbacks can still compare
     * equal. Because checked is a var inside uiModel, toggling it changes both equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MyBoxItemBindableItem

        if (uiModel != other.uiModel) return false
        if (myBoxItem != other.myBoxItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uiModel.hashCode()
        result = 31 * result + myBoxItem.hashCode()
        return result
    }
}
