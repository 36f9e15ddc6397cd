/*
 * Draws an overlay for a barcode camera preview: it shades everything outside the preview's
 * framing rect, then either shows a captured result bitmap inside it or draws corner brackets and
 * candidate result points. onDraw does nothing until setCameraPreview has supplied a CameraPreview
 * whose framing rects are both known, and the previewSized listener triggers the first redraw once
 * they are. Points arrive through addPossibleResultPoint. While no result bitmap is set, each draw
 * consumes the collected points and schedules the next redraw ANIMATION_DELAY ms later, so the
 * view repaints on a loop.
 */
package jp.bravovel.calbeza.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Keep

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.CameraPreview

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.util.helper.ViewHelper

/**
 * This view is overlaid on top of the camera preview. It masks the area outside the framing rect
 * and draws the frame corners and the possible result points.
 */

class ViewFinderView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Colors are read once in init from the zxing_finder styleable, each falling back to a
     * resource color; maskColor shades the exterior while no result bitmap is set and resultColor
     * while one is.
     */
    val maskColor: Int
    val resultColor: Int
    val laserColor: Int
    val resultPointColor: Int
    private var cameraPreview: CameraPreview? = null
    /**
     * Points collected since the last draw; onDraw replaces this list with a new empty one and
     * keeps the old one in lastPossibleResultPoints, so each point is drawn at full size for one
     * frame and at half size for the next.
     */
    var possibleResultPoints: MutableList<ResultPoint> = ArrayList(5)
    var lastPossibleResultPoints: List<ResultPoint>? = null

    /**
     * When non-null, onDraw shows this bitmap inside the framing rect in place of the corners and
     * points and schedules no further redraw.
     */
    var resultBitmap: Bitmap? = null
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val resources = resources

        val array = getContext().obtainStyledAttributes(
            attrs,
            jp.bravovel.calbeza.R.styleable.zxing_finder
        )
        maskColor = array.getColor(4, resources.getColor(R.color.zxing_viewfinder_mask))
        resultColor = array.getColor(1, resources.getColor(R.color.zxing_result_view))
        laserColor = array.getColor(2, resources.getColor(R.color.zxing_viewfinder_laser))
        resultPointColor = array.getColor(0, resources.getColor(R.color.zxing_possible_result_points))
        // All four colors must be read before recycle; the typed array cannot be used after this
        // call.
        array.recycle()
    }

    fun addPossibleResultPoint(point: ResultPoint) {
        val points = possibleResultPoints
        points.add(point)
        val size = points.size
        // Trimming keeps the newest half: with 21 points, subList(0, 21 - 10) removes the 11
        // oldest and leaves 10.
        if (size > MAX_RESULT_POINTS) {
            // trim it
            points.subList(0, size - MAX_RESULT_POINTS / 2).clear()
        }
    }

    @Keep
    public override fun onDraw(canvas: Canvas) {
        // The framing rect maps drawing onto the screen and the preview framing rect scales point
        // coordinates, so both are needed before anything can be drawn.
        if (cameraPreview == null || cameraPreview!!.previewFramingRect == null || cameraPreview!!.framingRect == null) {
            return
        }

        val framingRect = cameraPreview!!.framingRect!!
        val previewFramingRect = cameraPreview!!.previewFramingRect!!

        val width = canvas.width
        val height = canvas.height

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.color = if (resultBitmap != null) resultColor else maskColor
        // Four rectangles shade the band above the rect, the strips to its left and right, and the
        // band below; the +1 offsets start the right strip and bottom band one pixel past the
        // rect, leaving its last column and row unshaded.
        canvas.drawRect(0f, 0f, width.toFloat(), framingRect.top.toFloat(), paint)
        canvas.drawRect(
            0f,
            framingRect.top.toFloat(),
            framingRect.left.toFloat(),
            (framingRect.bottom + 1).toFloat(),
            paint
        )
        canvas.drawRect(
            (framingRect.right + 1).toFloat(),
            framingRect.top.toFloat(),
            width.toFloat(),
            (framingRect.bottom + 1).toFloat(),
            paint
        )
        canvas.drawRect(
            0f,
            (framingRect.bottom + 1).toFloat(),
            width.toFloat(),
            height.toFloat(),
            paint
        )

        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.alpha = CURRENT_POINT_OPACITY
            canvas.drawBitmap(resultBitmap!!, null, framingRect, paint)
        } else {
            val cornerThickness: Int = ViewHelper.dpToPx(context, 6f)

            paint.strokeWidth = cornerThickness.toFloat()

            // The brackets sit on a centered square that is 90% of the canvas width, independent
            // of the framing rect: with a 1000 x 1600 canvas, marginSize is 900, leftMargin 50,
            // topMargin 350, rightMargin 950 and bottomMargin 1250.
            val marginSize: Float = width * 9 / 10f

            val leftMargin = (width - marginSize) / 2
            val topMargin = (height - marginSize) / 2

            val rightMargin = leftMargin + marginSize
            val bottomMargin = topMargin + marginSize

            paint.color = resources.getColor(R.color.jp_bravovel_calbeza_au_brand)

            // The top and bottom brand-colored lines span the full square and start half a stroke
            // left of leftMargin so the thick stroke covers the corner.
            canvas.drawLine(
                leftMargin - cornerThickness / 2,
                topMargin,
                rightMargin,
                topMargin,
                paint
            )
            canvas.drawLine(
                leftMargin - cornerThickness / 2,
                bottomMargin,
                rightMargin,
                bottomMargin,
                paint
            )

            paint.color = resources.getColor(R.color.jp_bravovel_calbeza_white)

            // Vertical white arms run from half a stroke above topMargin down to the framing
            // rect's top edge.
            canvas.drawLine(
                leftMargin,
                topMargin - cornerThickness / 2,
                leftMargin,
                framingRect.top.toFloat(),
                paint
            )
            canvas.drawLine(
                rightMargin,
                topMargin - cornerThickness / 2,
                rightMargin,
                framingRect.top.toFloat(),
                paint
            )
            // The half-stroke terms cancel, so the arm ends at leftMargin + (framingRect.top -
            // topMargin), matching the vertical arm's length: with topMargin 350 and
            // framingRect.top 400, the arm runs from x 50 to x 100.
            canvas.drawLine(
                leftMargin,
                topMargin,
                leftMargin - cornerThickness / 2 + framingRect.top - (topMargin - cornerThickness / 2),
                topMargin,
                paint
            )
            canvas.drawLine(
                leftMargin,
                bottomMargin,
                leftMargin - cornerThickness / 2 + framingRect.top - (topMargin - cornerThickness / 2),
                bottomMargin,
                paint
            )

            // The lower vertical arms run from just below the framing rect down to half a stroke
            // past bottomMargin.
            canvas.drawLine(
                leftMargin,
                (framingRect.bottom + 1).toFloat(),
                leftMargin,
                bottomMargin + cornerThickness / 2,
                paint
            )
            canvas.drawLine(
                rightMargin,
                (framingRect.bottom + 1).toFloat(),
                rightMargin,
                bottomMargin + cornerThickness / 2,
                paint
            )
            // Mirror of the left arms: the start simplifies to rightMargin - (framingRect.top -
            // topMargin), so the right horizontal arms match the left ones in length.
            canvas.drawLine(
                rightMargin + cornerThickness / 2 - (framingRect.top - (topMargin - cornerThickness / 2)),
                topMargin,
                rightMargin,
                topMargin,
                paint
            )
            canvas.drawLine(
                rightMargin + cornerThickness / 2 - (framingRect.top - (topMargin - cornerThickness / 2)),
                bottomMargin,
                rightMargin,
                bottomMargin,
                paint
            )

            // Thin side lines at the outer edges of the bracket strokes join the upper and lower
            // arms along the framing rect's height.
            paint.strokeWidth = 1f

            canvas.drawLine(
                leftMargin - cornerThickness / 2,
                framingRect.top.toFloat(),
                leftMargin - cornerThickness / 2,
                (framingRect.bottom + 1).toFloat(),
                paint
            )
            canvas.drawLine(
                rightMargin + cornerThickness / 2,
                framingRect.top.toFloat(),
                rightMargin + cornerThickness / 2,
                (framingRect.bottom + 1).toFloat(),
                paint
            )

            // Request another update at the animation interval, repainting only the area
            // around the framing rect.
            postInvalidateDelayed(
                ANIMATION_DELAY,
                framingRect.left - POINT_SIZE,
                framingRect.top - POINT_SIZE,
                framingRect.right + POINT_SIZE,
                framingRect.bottom + POINT_SIZE
            )

            // Point coordinates are in preview-rect space: if framingRect is 600 wide and
            // previewFramingRect 300, scaleX is 2, and a point at x 50 is drawn at frameLeft +
            // 100.
            val scaleX = framingRect.width().toFloat() / previewFramingRect.width()
            val scaleY = framingRect.height().toFloat() / previewFramingRect.height()

            val currentPossible = possibleResultPoints
            val currentLast = lastPossibleResultPoints
            val frameLeft = framingRect.left
            val frameTop = framingRect.top
            // With no new points, clearing the last list means the faded points from the previous
            // frame are not drawn again.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null
            } else {
                possibleResultPoints = ArrayList(5)
                lastPossibleResultPoints = currentPossible
                paint.alpha = CURRENT_POINT_OPACITY
                paint.color = resultPointColor
                for (point in currentPossible) {
                    canvas.drawCircle(
                        frameLeft + (point.x * scaleX),
                        frameTop + (point.y * scaleY),
                        POINT_SIZE.toFloat(), paint
                    )
                }
            }
            // currentLast was captured before lastPossibleResultPoints was reassigned, so it holds
            // the previous frame's points, drawn at half radius.
            if (currentLast != null) {
                paint.alpha = CURRENT_POINT_OPACITY / 2
                paint.color = resultPointColor
                for (point in currentLast) {
                    canvas.drawCircle(
                        frameLeft + (point.x * scaleX),
                        frameTop + (point.y * scaleY),
                        (POINT_SIZE / 2f), paint
                    )
                }
            }
        }
    }

    /**
     * Only previewSized reacts; redrawing then lets onDraw pass its null checks once the framing
     * rects exist.
     */
    fun setCameraPreview(view: CameraPreview?) {
        cameraPreview = view
        cameraPreview?.addStateListener(object : CameraPreview.StateListener {
            override fun previewSized() {
                invalidate()
            }

            override fun previewStarted() {
            }

            override fun previewStopped() {
            }

            override fun cameraError(error: Exception?) {
            }

            override fun cameraClosed() {
            }
        })
    }

    companion object {
        /**
         * POINT_SIZE is the point radius in pixels and also pads the redraw region around the
         * framing rect; ANIMATION_DELAY is the delay in ms between scheduled redraws.
         */
        const val CURRENT_POINT_OPACITY = 0xA0
        const val MAX_RESULT_POINTS = 20
        const val POINT_SIZE = 6
        const val ANIMATION_DELAY = 80L
    }
}
