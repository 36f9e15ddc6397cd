/*
 * Binds the row for an available card: it builds a display model from the barcode and status,
 * shows a logo from a local drawable through Fresco, draws the barcode image with Glide, and
 * passes a caution URI to the callback when the row is tapped. All steps run on every bind, so a
 * recycled view is fully overwritten.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import android.net.Uri
import androidx.annotation.LayoutRes
import com.facebook.common.util.UriUtil
import com.bumptech.glide.Glide
import com.facebook.drawee.backends.pipeline.Fresco
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MyBoxTopBinding
import jp.co.lorrovia.domain.scenes.settings.membercard.CardAuthResult
import jp.co.lorrovia.domain.scenes.settings.membercard.BrateTecBarcode

class MyBoxBrateTecBindableItem(
    private val barcode: BrateTecBarcode,
    internal val status: CardAuthResult.Available,
    internal val onCautionClick: (Uri) -> Unit,
) : MyBoxBindableItem<MyBoxTopBinding>() {

    @LayoutRes
    override fun getLayout(): Int = R.layout.list_item_my_box_ponta_card

    override fun bind(binding: MyBoxTopBinding, position: Int) {
        // A new model is made on each bind, and its fields are computed once in its constructor.
        binding.listItemViewModel = MyBoxBrateTecUiModel(barcode, status)

        // The drawable id becomes the path of a local-resource URI, which is the form Fresco takes
        // for bundled images.
        val uri = Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(R.drawable.logo_ponta_card.toString()).build().toString()
        binding.avatarView.controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                .setAutoPlayAnimations(true).build()

        binding.rootLayout.setOnClickListener {
            // When the caution URI is null, the listener returns early and the tap does nothing.
            onCautionClick(status.highBalanceCautionUri ?: return@setOnClickListener)
        }

        // The barcode object itself, not a URL, is the Glide model.
        Glide.with(binding.imageView).load(barcode).into(binding.imageView)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyBoxBrateTecBindableItem) return false

        if (barcode != other.barcode) return false
        if (status != other.status) return false
        if (onCautionClick != other.onCautionClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = barcode.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + onCautionClick.hashCode()
        return result
    }

    override fun toString(): String =
            "MyBoxBrateTecBindableItem(barcode=$barcode, status=$status, onCautionClick=$onCautionClick)"
}
