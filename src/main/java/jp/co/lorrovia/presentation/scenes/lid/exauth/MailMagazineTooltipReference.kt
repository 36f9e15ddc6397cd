/*
 * Shows a mail magazine tip as a popup at the tapped view, below it if it fits in the visible
 * frame and above it otherwise. The popup is stored on the fragment, and a tap while it is showing
 * is ignored.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.graphics.Rect
import android.transition.Fade
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import jp.co.lorrovia.android.R

internal class MailMagazineTooltipReference(
    private val receiver: RegisterFormWithExternalAuthFragment
) : (Pair<View, String>) -> Unit {

    /**
     * メールマガジンのツールチップを表示する処理.
     *
     * 既にツールチップが表示されている場合は何も処理を行わない.
     */
    override fun invoke(pair: Pair<View, String>) {
        val (it, tip) = pair

        if (receiver.popupWindow?.isShowing == true) return

        val tooltip = TooltipView(it.context, null, 0).apply {
            id = View.generateViewId()
            setText(tip)
            // Measuring is needed before the popup is built, since the popup takes its size from
            // measuredWidth and measuredHeight; width is fixed to the root's, height is free.
            measure(
                View.MeasureSpec.makeMeasureSpec(it.rootView.measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        }

        val popup = PopupWindow(tooltip, tooltip.measuredWidth, tooltip.measuredHeight, true).apply {
            enterTransition = Fade(Fade.IN)
            exitTransition = Fade(Fade.OUT)
            // Any touch on the tooltip makes the popup untouchable and consumes the event.
            tooltip.setOnTouchListener { _, _ ->
                setTouchable(false)
                true
            }
        }

        val positionOfReviewPoint = IntArray(2)
        it.getLocationInWindow(positionOfReviewPoint)

        val row = Rect()
        it.getWindowVisibleDisplayFrame(row)

        // Example: view top 400, view height 50, tooltip height 200 gives 650; the tooltip goes
        // below only if the frame's bottom is at least 650.
        val tooltipBottom = positionOfReviewPoint[1] + it.measuredHeight + tooltip.measuredHeight

        if (row.bottom >= tooltipBottom) {
            tooltip.findViewById<View>(R.id.cardTopPointer).visibility = View.VISIBLE
            tooltip.findViewById<View>(R.id.cardBottomPointer).visibility = View.INVISIBLE
            popup.showAtLocation(
                it, Gravity.NO_GRAVITY, 0, positionOfReviewPoint[1] + it.measuredHeight
            )
        } else {
            tooltip.findViewById<View>(R.id.cardTopPointer).visibility = View.INVISIBLE
            tooltip.findViewById<View>(R.id.cardBottomPointer).visibility = View.VISIBLE
            popup.showAtLocation(
                it, Gravity.NO_GRAVITY, 0,
                positionOfReviewPoint[1] - (tooltip.measuredHeight - tooltip.paddingBottom)
            )
        }

        receiver.popupWindow = popup
    }
}
