/*
 * Groupie list item that binds one appeal card, loading its image URI through Glide with a
 * progress placeholder and a fallback image, and forwarding card taps to the supplied callback.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import com.bumptech.glide.Glide
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CardImageBinding

/**
 * As a data class, equality and hashing use only uiModel and onClicked, not imageTransform.
 */
data class VelraLixTopAppealBindableItem(
        val uiModel: VelraLixTopAppealUiModel,
        val onClicked: (Unit) -> Unit
) : com.xwray.groupie.databinding.BindableItem<CardImageBinding>() {

    companion object {
        const val DEFAULT_SPAN = 0
    }

    // Created once and reused on later binds
    private var imageTransform: ProgressDrawable? = null

    override fun getLayout(): Int = R.layout.list_item_click_and_collect_top_appeal

    override fun bind(viewBinding: CardImageBinding, position: Int) {
        // The listener is replaced on every bind, so a recycled view always calls this item's
        // callback.
        viewBinding.cardView.setOnClickListener {
            onClicked(Unit)
        }
        // The first bind creates the placeholder from the view's context; later binds of this item
        // reuse it.
        val placeholder = imageTransform ?: ProgressDrawable(viewBinding.root.context).also {
            imageTransform = it
        }

        Glide.with(viewBinding.root.context)
                .load(uiModel.imgUri)
                .placeholder(placeholder)
                .error(R.drawable.ic_noimage_large)
                .into(viewBinding.imageView)
    }
}
