/*
 * Gives every other-feature cell the same spacing, using margins read once from dimension
 * resources when the decoration is created.
 */
package jp.co.lorrovia.presentation.scenes.home.otherfeature

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.lorrovia.android.R

/**
 * その他の機能コンテンツの [RecyclerView.ItemDecoration] の実装
 */
class OtherFeatureItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * 縦マージン
     */
    private val topMargin =
        context.resources.getDimensionPixelSize(R.dimen.other_feature_top_margin)

    /**
     * 横マージン
     */
    private val horizontalMargin =
        context.resources.getDimensionPixelSize(R.dimen.other_feature_horizontal_margin)

    /**
     * アイテムのOffsets設定
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Each item gets the horizontal margin on both sides and the top margin above, but nothing
        // below; neighbouring columns end up twice the horizontal margin apart, since both cells
        // add it.
        outRect.set(horizontalMargin, topMargin, horizontalMargin, 0)
    }
}
