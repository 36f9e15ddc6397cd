package jp.co.lorrovia.presentation.scenes.notice

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.model2.Notice
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.NoticeBinding2

/**
 * One row of the notice list: title, date and link icons from [NoticeUiModel], and a thumbnail.
 * The thumbnail is the notice's image URL, cached under the key keyGetter gives, or else the
 * category's icon from the app's assets, read off the main thread through loadImage.
 */
internal class NoticeBindableItem(
    internal val notification: Notice,
    private val loadImage: (() -> Drawable) -> MutableLiveData<Drawable>,
    private val keyGetter: (Uri) -> ObjectKey,
    internal val clickCallback: (Notice) -> Unit
) : com.xwray.groupie.databinding.BindableItem<NoticeBinding2>((notification.id ?: notification.messageId.hashCode().toLong())) {

    override fun getLayout(): Int = R.layout.list_item_notification

    override fun bind(viewBinding: NoticeBinding2, position: Int) {
        viewBinding.setUiModel(NoticeUiModel(notification))
        viewBinding.root.setOnClickListener { clickCallback(notification) }
        val imageView = viewBinding.image3
        val imageUrl = notification.imageUrl
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(imageView.context)
                .load(imageUrl)
                .signature(keyGetter(Uri.parse(imageUrl)))
                .into(imageView)
        } else {
            val assets = imageView.context.assets
            val iconFile = notification.category.iconFile
            val drawable = loadImage { assets.open(iconFile).use { Drawable.createFromStream(it, iconFile)!! } }
            // The icon arrives once; the observer removes itself then, so recycled rows don't keep it.
            drawable.observeForever(object : Observer<Drawable> {
                override fun onChanged(value: Drawable) {
                    drawable.removeObserver(this)
                    imageView.setImageDrawable(value)
                }
            })
        }
        viewBinding.executePendingBindings()
    }
}
