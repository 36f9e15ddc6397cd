/*
 * Clips its children to a shape that is rebuilt whenever the view is resized. The shape is a
 * rounded rectangle over the whole view joined with a plain rectangle starting 50 pixels down, so
 * the corners the plain rectangle covers stay square.
 */
package jp.bravovel.calbeza.ui.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import jp.bravovel.calbeza.R

class QrViewFinderFrame : FrameLayout {
    private val path = Path()
    private val rect = RectF()
    private var cornerRadius = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.QrViewFinderFrame, defStyleAttr, 0)
        cornerRadius = array.getDimensionPixelSize(R.styleable.QrViewFinderFrame_cornerRadius, 0)
        array.recycle()
    }

    private fun rebuildPath() {
        path.reset()
        val radius = cornerRadius.toFloat()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // Both shapes run clockwise, so their overlap stays filled and the clip is their union.
        // For example, a 300x400 view with cornerRadius 24 keeps radius-24 curves at the top,
        // while its bottom corners lie inside this rectangle and stay square.
        path.addRect(0f, 50f, rect.right, rect.bottom, Path.Direction.CW)
        path.close()
    }

    public override fun dispatchDraw(canvas: Canvas) {
        // Restoring to the saved count keeps the clip from affecting anything drawn after the
        // children.
        val save = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        // The path depends on the current size, so it must be rebuilt here before the next
        // dispatchDraw.
        rebuildPath()
    }
}
