/*
 * Extension helpers for views and activities. One runs an action once after layout, one ties tree
 * observer listeners to the attach state, two measure the usable screen and a view's on-screen
 * bounds, and two add throttled click handling. The global layout helper removes its own listener
 * before it calls the action, so the action runs on the first layout pass only. Each throttled
 * listener gets its own timestamp holder, so separate calls never share a throttle window.
 */
package jp.co.lorrovia.extensions

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import kotlin.jvm.internal.Ref

fun <T : View> T.doOnGlobalLayout(action: (view: T) -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removal is tried only while the observer is alive; the action runs either way.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            action(this@doOnGlobalLayout)
        }
    })
}

/**
 * Keeps both listeners in the window's view tree observer while this view is attached and takes
 * them out when it is detached, so a closed screen leaves none behind.
 */
fun View.observeScrollAndDrawWhileAttached(
    scrollListener: ViewTreeObserver.OnScrollChangedListener,
    drawListener: ViewTreeObserver.OnDrawListener
) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            v.viewTreeObserver.addOnDrawListener(drawListener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            v.viewTreeObserver.removeOnDrawListener(drawListener)
        }
    })
}

fun Activity.getScreenSize(): Pair<Int, Int> {
    var width = 0
    var height = 0
    val wm = this.windowManager
    // Before API 30 the full display width is kept, and the top of the visible frame, which is the
    // status bar height, is taken off the display height.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        val p = Point()
        wm.defaultDisplay.getSize(p)
        width = p.x
        val statusBarHeight = Rect().apply {
            this@getScreenSize.window.decorView.getWindowVisibleDisplayFrame(this)
        }.top
        height = p.y - statusBarHeight
    } else {
        val windowMetrics = wm.currentWindowMetrics
        val bounds = windowMetrics.bounds
        // Insets are read ignoring visibility, so bars that are hidden at that moment are still
        // subtracted; for example, bounds 2400 high with insets of 80 top and 120 bottom give a
        // height of 2200.
        val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
            WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
        )
        width = bounds.width() - (insets.right + insets.left)
        height = bounds.height() - (insets.top + insets.bottom)
    }
    return Pair(width, height)
}

fun <T : View> T.getScreenRect(): Rect {
    val location = IntArray(2)
    // The result is the screen position plus the view's size; for example, location (10, 200) and
    // a 100x50 view give Rect(10, 200, 110, 250).
    getLocationOnScreen(location)
    return Rect(
        location[0],
        location[1],
        location[0] + this.width,
        location[1] + this.height
    )
}

/**
 * 連打防止機能のあるクリックリスナーを付けられるようにするメソッド
 * setOnClickListenerの代わりをするメソッド
 *
 * @param intervalMillis 連打防止の間隔(ミリ秒)
 * @param listener 実行したいリスナ
 */
fun <T : View> T.setOnSafeClickListener(intervalMillis: Long, listener: (T) -> Unit) {
    // The holder starts at 0, so the first click passes the interval check.
    val lastClickTime = Ref.LongRef()
    setOnClickListener(
        SafeClickListener<T>(
            lastClickTime,
            intervalMillis,
            listener
        )
    )
}

/**
 * 連打防止機能のあるクリックリスナーを付けられるようにするメソッド
 * setOnClickListenerの代わりをするメソッド
 *
 * @param listener 実行したいリスナ
 */
fun View.setOnSafeClickListenerDefault(listener: (View) -> Unit) {
    // Uses a 300 ms throttle window.
    setOnSafeClickListener(300, listener)
}
