/*
 * Draws a scanner viewfinder whose clear window has rounded corners. In one offscreen layer, a
 * mask in maskColor fills the view and a rounded rectangle matching framingRect is cleared out of
 * it. On a second layer, a horizontal laser line is drawn through the window's middle, with an
 * alpha that changes on each frame. The corner radius is read once from the first styled attribute
 * at construction. Each onDraw schedules the next redraw of the framing area, so the laser alpha
 * keeps stepping.
 */
package jp.co.lorrovia.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics

import com.journeyapps.barcodescanner.ViewfinderView

import jp.co.lorrovia.ResourceIds

// ViewfinderViewを継承して角を丸める
class CustomViewfinderScanView(context: Context, attrs: AttributeSet) : ViewfinderView(context, attrs) {
    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) // .CLEARを使用
    private val roundRect = RectF() // 丸める四角
    private val backgroundPaint: Paint =
        Paint(paint) // 背景色のペイント
    private val holePaint: Paint = Paint(paint)
    private val laserPaint: Paint = Paint(paint)
    private val cornerRadius : Float

    private val displayMetrics = DisplayMetrics()

    init {
        val array = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.ratioAttrs)
        // Index 0 is the first entry of ratioAttrs. Without that attribute the radius is 0 and the
        // window has square corners.
        cornerRadius = array.getDimension(0,0f)
        array.recycle()
    }
    override fun onDraw(canvas: Canvas) {
        refreshSizes()
        // Nothing is drawn until both framingRect and previewSize are set.
        if (framingRect == null) {
            return
        }
        if (previewSize == null) {
            return
        }
        val display = display
        display.getMetrics(displayMetrics)
        val width = width
        val height = height

        // paint is the parent view's paint. The three paints above are copies of it, so setting
        // their color or xfermode leaves it unchanged.
        val offScreenPaint: Paint = paint

        // Drawing into a layer keeps the CLEAR hole from erasing whatever lies under this view.
        // Restoring the layer composites the mask, with its hole, back onto the canvas.
        val saveCount: Int = canvas.saveLayer(null, offScreenPaint) // 2.オフスクリーンに切り替え
        backgroundPaint.color = maskColor
        // 3. マスクを描く
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        holePaint.color = 0x00000000
        holePaint.xfermode = clearXfermode
        // マスクを取り除く穴を作成
        roundRect.set(framingRect!!) // 丸める四角を設定
        canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, holePaint)
        canvas.restoreToCount(saveCount) // 4.オフスクリーンを元に戻す

        // 枠内の描画
        val save2Count: Int = canvas.saveLayer(null, offScreenPaint) // 2.オフスクリーンに切り替え

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        laserPaint.color = laserColor
        laserPaint.alpha = SCANNER_ALPHA[scannerAlpha]
        // scannerAlpha wraps modulo 8, so successive frames step through SCANNER_ALPHA[0] to [7] in turn.
        scannerAlpha = (scannerAlpha + 1) % 8
        // For a framingRect from top 100 to 400, middle is 300 / 2 + 100 = 250, so the laser spans
        // rows 249 to 252.
        val middle: Int = framingRect!!.height() / 2 + framingRect!!.top
        canvas.drawRect(
            (framingRect!!.left + 2).toFloat(), (middle - 1).toFloat(), (framingRect!!.right - 1).toFloat(), (middle + 2).toFloat(),
            laserPaint
        )

        // Redraws only framingRect widened by 6 px on each side, every 80 ms, which keeps the line
        // animating.
        postInvalidateDelayed(
            80L,
            framingRect!!.left - 6,
            framingRect!!.top - 6,
            framingRect!!.right + 6,
            framingRect!!.bottom + 6
        )

        canvas.restoreToCount(save2Count) // 4.オフスクリーンを元に戻す


    }
}
