/*
 * Draws a number that counts from its start value to a new one, centered, and resizes its
 * FrameLayout parent to fit each frame's text. startDrumRoll computes a per-frame step and starts
 * a handler that, every 50 ms, stores the offset, invalidates the view and advances the frame
 * count. onDraw then reads the derived value, formats it with commas and draws it.
 */
package jp.bravovel.calbeza.ui.animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.text.TextPaint
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.util.extension.toStringWithComma
import jp.bravovel.calbeza.util.helper.FontType
import jp.bravovel.calbeza.util.helper.TypefaceHelper
import jp.bravovel.calbeza.util.helper.ViewHelper

/**
 * NumberをUIに滑らかに表示する
 *
 * @param number 表示する数字
 * @param numberSizeResId 数字のテキストサイズのリソースID
 */
class DrummingView(
    context: Context?,
    private val number: Long,
    @DimenRes private val numberSizeResId: Int
) : View(context) {

    /**
     * True when counting down, so drumValue is subtracted from defaultNumber instead of added.
     */
    private var negative: Boolean = false
    private var drumValue: Long = 0

    // 表示する数字 Int.MIN_VALUEの場合は0
    private var defaultNumber: Long =
        if (number != Int.MIN_VALUE.toLong()) number else 0L

    private val numberPaint: TextPaint = getNumberPaint(context)
    private var drumUnit: Long = 0
    private var updateNumber: Long = 0
    /**
     * Frames advanced so far; from 20 upward the display switches to the exact target.
     */
    private var drawCnt: Long = 0

    private val drumRollNumber: Long
        get() {
            // The offset grows by drumUnit per frame: for 100 to 1100 the step is 50, so frames
            // show 100, 150, 200 and so on.
            val drumValue = if (negative) defaultNumber - drumValue else defaultNumber + drumValue
            return if (DRUM_ROLL_COUNT <= drawCnt) {
                updateNumber
            } else {
                drumValue
            }
        }

    class DrummingNumberHandler : Handler() {

        private lateinit var drummingNumberView: DrummingView

        override fun handleMessage(msg: Message) {
            val drumUnit: Long = drummingNumberView.drumUnit
            // Uses the count before the increment, so the first tick gives offset zero.
            drummingNumberView.drumValue = drummingNumberView.drawCnt * drumUnit
            drummingNumberView.invalidate()
            drummingNumberView.drawCnt++
            if (DRUM_ROLL_COUNT >= drummingNumberView.drawCnt) {
                sendEmptyMessageDelayed(0, UPDATE_INTERVAL)
            }
        }

        fun setDrummingView(view: DrummingView) {
            this.drummingNumberView = view
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(
            adjustViewWidth(),
            xPos,
            yPos,
            numberPaint
        )
    }

    private fun adjustViewWidth(): String {
        val drumRollNumberString = drumRollNumber.toStringWithComma()
        val parent =
            parent ?: throw NullPointerException("null cannot be cast to non-null type android.widget.FrameLayout")
        val view = parent as FrameLayout
        // Sets the parent's width to the measured text, so it grows or shrinks with the digits on
        // every frame.
        view.layoutParams.width = numberPaint.measureText(drumRollNumberString).toInt()
        view.requestLayout()
        return drumRollNumberString
    }

    private val xPos: Float
        get() = (width / 2).toFloat()

    private val yPos: Float
        get() {
            val metrics = numberPaint.fontMetrics
            val originY = metrics.descent - metrics.ascent
            // Ascent is negative, so descent minus ascent is the text height, and this baseline
            // centers the glyphs vertically.
            return height / 2.0f + originY / 2 - metrics.descent
        }

    /**
     * 大きい数字から小さい・またはその逆に変化する時の対応
     * 引数変数によって負・正の処理対応を行う。
     */
    private fun setDrumUnit(updateNumber: Long) {
        val startNumber: Long
        if (defaultNumber < updateNumber) {
            negative = false
            startNumber = updateNumber - defaultNumber
        } else {
            negative = true
            startNumber = defaultNumber - updateNumber
        }
        // Integer division drops the remainder: for a gap of 15 the step is 0, so the value holds
        // until the final frame jumps to updateNumber.
        drumUnit = startNumber / DRUM_ROLL_COUNT
        this.updateNumber = updateNumber
    }

    /**
     * Number変動開始
     */
    fun startDrumRoll(updateNumber: Long) {
        val handler = DrummingNumberHandler()
        // Sizes the parent for the current value even when no animation follows.
        adjustViewWidth()
        if (updateNumber == defaultNumber) {
            return
        }
        setDrumUnit(updateNumber)
        handler.setDrummingView(this)
        handler.sendEmptyMessageDelayed(0, UPDATE_INTERVAL)
        // Resetting after posting still works, since the posted message runs on this thread's
        // looper only after this method returns.
        drawCnt = 0
    }

    /**
     * Number表示に使用するPaint
     */
    private fun getNumberPaint(context: Context?): TextPaint {
        return if (context == null) {
            TextPaint(Paint.ANTI_ALIAS_FLAG)
        } else {
            TextPaint(Paint.ANTI_ALIAS_FLAG)
                .apply {
                    color = ContextCompat.getColor(context, R.color.jp_bravovel_calbeza_black)
                    textSize = ViewHelper.dpToPxByResId(context, numberSizeResId).toFloat()
                    typeface = TypefaceHelper.getFont(FontType.JOST_REGULAR)
                    textAlign = Paint.Align.CENTER
                }
        }
    }

    companion object {
        /** アップデート毎の時間(mSec) */
        private const val UPDATE_INTERVAL: Long = 50

        /** アニメーションの時間(mSec) */
        private const val ANIMATION_TIME: Long = 1000

        /** Animationをフレーム数分繰り返すための回数 */
        private const val DRUM_ROLL_COUNT: Long = ANIMATION_TIME / UPDATE_INTERVAL
    }
}
