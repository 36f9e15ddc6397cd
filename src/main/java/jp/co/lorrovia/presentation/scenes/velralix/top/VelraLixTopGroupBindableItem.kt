/*
 * Binds one reservation card in the top screen's list. It sets the card's UI model, wires the
 * button, image and container to listeners that forward to the three handlers, and loads the
 * thumbnail. The list id comes from the group id, so a null group id gives the same id as an empty
 * one. Equality and hash use only the UI model.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.databinding.ViewDataBinding
import clickcollect.VelraLixOrder
import com.bumptech.glide.Glide
import app.util.Scheme
import drawable.LoadingDrawable
import app.eventorder.EventOrderIntroduction
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixTopBinding

/**
 * C&Cイベント予約のアイテムを提供します。
 *
 * @param group 展開対象グループ
 * @param introduction C&C全体のイベント定義
 * @param uiModel 予約カードの状態
 * @param onButtonClicked ボタンクリック時に呼び出されるハンドラ
 * @param onThumbnailClicked サムネイルクリック時に呼び出されるハンドラ
 * @param onSpecialFeatureLinkClicked 特設リンククリック時に呼び出されるハンドラ
 */
internal class VelraLixTopGroupBindableItem(
    val group: VelraLixOrder,
    val introduction: EventOrderIntroduction?,
    val uiModel: VelraLixTopGroupUiModel,
    val onButtonClicked: (VelraLixOrder) -> Unit,
    val onThumbnailClicked: (Pair<String, String>) -> Unit,
    val onSpecialFeatureLinkClicked: (Pair<String, String>) -> Unit
) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(group.groupId.orEmpty().hashCode().toLong()) {

    override fun getLayout() = R.layout.list_item_click_and_collect_top_group

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VelraLixTopGroupBindableItem

        // Only the UI model decides equality. The group and handlers are ignored, which matches
        // hashCode below.
        if (uiModel != other.uiModel) return false

        return true
    }

    override fun hashCode() = uiModel.hashCode()

    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as VelraLixTopBinding).run {
            uiModel = this@VelraLixTopGroupBindableItem.uiModel
            // Indexes 0, 1 and 2 select the button, thumbnail and feature-link handlers in
            // GroupViewClickListener.
            button.setOnClickListener(GroupViewClickListener(this@VelraLixTopGroupBindableItem, 0))
            image.setOnClickListener(GroupViewClickListener(this@VelraLixTopGroupBindableItem, 1))
            container.setOnClickListener(GroupViewClickListener(this@VelraLixTopGroupBindableItem, 2))
            // The loading drawable is created on the first bind and kept in placeholder, so later
            // binds reuse it.
            val drawable = placeholder ?: LoadingDrawable(root.context).also { placeholder = it }
            Glide.with(root.context)
                .load(this@VelraLixTopGroupBindableItem.uiModel.thumbnailUrl)
                .placeholder(drawable)
                .error(R.drawable.noimage_1000_320)
                .into(image)
        }
    }

    var placeholder: LoadingDrawable? = null

    /** サムネイルURLを解決します。 */
    @VisibleForTesting
    fun resolveThumbnailUrl(): String = (group.code.takeUnless { it.isNullOrBlank() } ?: introduction?.eventDefaultUrl.orEmpty())
        .takeIf {
            // A null or blank code falls back to the introduction's default URL. The URL then
            // resolves to an empty string if it has no scheme, if Scheme does not know the scheme,
            // or if it has the excluded scheme listed below.
            when (val scheme = Uri.parse(it).scheme) {
                null -> false
                else -> when (Scheme.fromScheme(scheme)) {
                    null, Scheme.Lawson -> false
                    else -> true
                }
            }
        }
        .orEmpty()
}
