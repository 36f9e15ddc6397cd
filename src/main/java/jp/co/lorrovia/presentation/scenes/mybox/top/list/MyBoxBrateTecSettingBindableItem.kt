/*
 * Binds the row for a card that still needs setup: it shows the status message, the card logo
 * through Fresco, and a button that calls the setup callback.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import android.net.Uri
import androidx.annotation.LayoutRes
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TextImageButtonBinding
import jp.co.lorrovia.domain.scenes.settings.membercard.CardAuthResult

class MyBoxBrateTecSettingBindableItem(
    private val status: CardAuthResult.SettingRequired,
    internal val onShowSettingButtonClick: () -> Unit,
) : MyBoxBindableItem<TextImageButtonBinding>() {

    @LayoutRes
    override fun getLayout(): Int = R.layout.list_item_my_box_ponta_card_setting

    override fun bind(binding: TextImageButtonBinding, position: Int) {
        // A null message sets empty text, so a recycled view never keeps text from an earlier
        // item.
        binding.text = status.message ?: ""

        // This builds the same local-resource URI from the drawable id as the available-card row.
        val uri = Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(R.drawable.logo_ponta_card.toString()).build().toString()
        binding.image.controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                .setAutoPlayAnimations(true).build()

        binding.button.setOnClickListener {
            onShowSettingButtonClick()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyBoxBrateTecSettingBindableItem) return false

        // Equality uses the status and the callback. A plain lambda compares by identity, so an
        // item rebuilt with a new lambda is not equal.
        if (status != other.status) return false
        if (onShowSettingButtonClick != other.onShowSettingButtonClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + onShowSettingButtonClick.hashCode()
        return result
    }

    override fun toString(): String =
        "MyBoxBrateTecSettingBindableItem(status=$status, onShowSettingButtonClick=$onShowSettingButtonClick)"
}
