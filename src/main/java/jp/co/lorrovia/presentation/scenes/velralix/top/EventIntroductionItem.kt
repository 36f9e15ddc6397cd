/*
 * Displays one event introduction as a Groupie list row: the title and caption come through data
 * binding, and the image loads with Glide. Its button's click goes through DispatchClickListener
 * kind 0, which filters the introduction URL before calling onClickDetail.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import com.bumptech.glide.Glide
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixTopItemBinding
import app.eventorder.EventOrderIntroduction
import com.xwray.groupie.databinding.BindableItem

/**
 * The item id comes from uiModel.hashCode(), so two items built from equal data-class ui models
 * get the same id.
 */
class EventIntroductionItem(
    val introduction: EventOrderIntroduction,
    val uiModel: VelraLixTopEventOrderIntroductionUiModel,
    val onClickDetail: (url: String) -> Unit
) : BindableItem<VelraLixTopItemBinding>(uiModel.hashCode().toLong()) {

    /**
     * Created on the first bind and reused on later binds of this same item instance.
     */
    var imageTransform: ProgressDrawable? = null

    override fun getLayout(): Int {
        return R.layout.list_item_click_and_collect_top_event_introduction
    }

    override fun bind(viewBinding: VelraLixTopItemBinding, position: Int) {
        with(viewBinding) {
            val uiModel = this@EventIntroductionItem.uiModel
            setUiModel(uiModel)

            button.setOnClickListener(DispatchClickListener(this@EventIntroductionItem, 0))

            val imageDrawable = imageTransform ?: ProgressDrawable(root.context).also { imageTransform = it }
            // The progress placeholder shows while imageUrl loads, and the noimage drawable
            // replaces it if the load fails.
            Glide
                .with(root.context)
                .load(uiModel.imageUrl)
                .placeholder(imageDrawable)
                .error(R.drawable.noimage_1000_320)
                .into(imageView)
        }
    }
}
