/*
 * Constraint layout that exposes its notification image view as imgNotification, which reads a
 * lateinit field and so needs it assigned first.
 */
package app.notification.ui

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.evtevan.jetpack.ui.widget.LDIImageView

class NotificationBannerLayout : ConstraintLayout {

    private lateinit var view: LDIImageView

    protected constructor(context: Context) : super(context)

    /**
     * お知らせ画像View
     */
    val imgNotification: LDIImageView get() = view

}
