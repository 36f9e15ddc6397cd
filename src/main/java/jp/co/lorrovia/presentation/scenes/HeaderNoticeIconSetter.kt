/*
 * Updates the header notice icon on the main activity's backImage view from a notice priority.
 */
package jp.co.lorrovia.presentation.scenes

import androidx.core.content.ContextCompat
import jp.co.lorrovia.android.R
import app.model2.NoticePriority

internal class HeaderNoticeIconSetter(private val activity: MainActivity) : Function1<NoticePriority?, Unit> {
    override fun invoke(priority: NoticePriority?) {
        // 優先度の序数ごとにヘッダーのお知らせアイコンを切り替える
        val icon = when (priority?.ordinal) {
            // Ordinal 0 gets the most important icon, 1 the special icon and 2 the plain active
            // icon. Null or any higher ordinal falls back to ic_header_notice.
            0 -> R.drawable.ic_header_notice_active_most_important
            1 -> R.drawable.ic_header_notice_active_special
            2 -> R.drawable.ic_header_notice_active
            else -> R.drawable.ic_header_notice
        }
        activity.binding.backImage.setImageDrawable(ContextCompat.getDrawable(activity, icon))
    }
}
