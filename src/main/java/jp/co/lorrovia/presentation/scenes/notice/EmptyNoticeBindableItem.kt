package jp.co.lorrovia.presentation.scenes.notice

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.NotFoundBinding

/**
 * The row the notice list shows while it holds no notices.
 */
internal class EmptyNoticeBindableItem : com.xwray.groupie.databinding.BindableItem<NotFoundBinding>() {

    override fun getLayout(): Int = R.layout.list_item_notification_empty

    override fun bind(viewBinding: NotFoundBinding, position: Int) {
        // Nothing to fill in: the layout carries its own message.
    }
}
