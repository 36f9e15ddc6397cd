/*
 * Extension helpers that switch Android views between visible, invisible and gone, and dim
 * disabled image views and button-like LinearLayouts. The variants on a nullable receiver do
 * nothing, or return false, when called on null. The "visible" binding adapter lets data-binding
 * layouts drive visibility and hides with GONE. The LinearLayout variant can replace the
 * background, then goes through its direct children and fades and tints the TextViews and
 * ImageViews among them.
 */
package jp.bravovel.calbeza.util.extension

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import annotations.Keep

import jp.bravovel.calbeza.R

/**
 * A null view counts as not visible, because the safe call gives null and null never equals
 * VISIBLE.
 */
fun View?.isVisible() : Boolean {
    return (this?.visibility == View.VISIBLE)
}

fun View?.isInvisible() : Boolean {
    return (this?.visibility == View.INVISIBLE)
}

fun View?.gone() { this?.visibility = View.GONE }

fun View?.invisible() { this?.visibility = View.INVISIBLE }

fun View?.visible() { this?.visibility = View.VISIBLE }

/**
 * Viewの表示状態を変更する
 */
@BindingAdapter("visible")
fun View.visible(visibleState: Boolean) {
    this.visibility = if (visibleState) View.VISIBLE else View.GONE
}

/**
 * Unlike visible(Boolean), this hides with INVISIBLE, so the view keeps its layout space.
 */
fun View.visibleChangeByVisibleState(isInvisibleState: Boolean) {
    this.visibility = if (isInvisibleState) View.INVISIBLE else View.VISIBLE
}

fun ImageView?.changeEnabledDisplay(isEnabled: Boolean) {
    if(this == null) return
    // Disabled images are drawn at half opacity.
    val alpha = if (isEnabled) 1.0f else 0.5f
    this.isEnabled = isEnabled
    this.alpha = alpha
}

/**
 * ボタンの活性／非活性による表示切替
 * @param isEnabled 活性にするか否か
 * @param background 背景を変更したい場合に指定。指定しない場合はグレーの枠で背景が した色（無地）に変更
 * @param frameGrayColor TextViewの文字色、および非活性時のImageViewのカラーフィルター色
 */
@Keep
fun LinearLayout?.changeEnabledDisplay(isEnabled: Boolean,
                                        background: Drawable? = null,
                                        frameGrayColor: Int
                                            = this?.let { ContextCompat.getColor(it.context, R.color.jp_bravovel_calbeza_light_gray) } ?: 0,
                                        isFrameWith: Boolean) {
    // A null layout returns here. The frameGrayColor default is 0 for a null receiver, because
    // there is no context to resolve the light gray color from.
    if(this == null) return

    // 背景色の変更が必要な場合に指定した色の背景に変更
    if(isFrameWith) {
        // The background changes only when isFrameWith is true. A null background falls back to
        // the gray border drawable.
        background?.let {
            this.background = it
        } ?: run {
            this.background = ContextCompat.getDrawable(context, R.drawable.jp_bravovel_calbeza_gray_border_button)
        }
    }

    // Disabled text is faded to 0.3 alpha and disabled images to 0.2. When enabled, both go back
    // to 1.0.
    val wrapperAlpha = if (isEnabled) 1.0f else 0.3f
    val alpha = if (isEnabled) 1.0f else 0.2f
    this.isEnabled = isEnabled
    // Only direct children are visited. Nested views, and children that are neither TextView nor
    // ImageView, are left unchanged. TextViews get frameGrayColor as their text color in both
    // states.
    it@ for (i in 0 until childCount) {
        when (val view = getChildAt(i)) {
            // LinearLayoutの直下のViewがTextViewの場合、上記の値に従って、
            // テキストと各アルファ値を変更
            is TextView -> {
                view.alpha = wrapperAlpha
                view.setTextColor(frameGrayColor)
            }
            // LinearLayoutの直下のViewがImageViewの場合、アルファ値とカラーフィルターを変更
            is ImageView -> {
                view.alpha = alpha
                // Disabled images are tinted with frameGrayColor, and enabling clears the filter.
                if (isEnabled) {
                    view.colorFilter = null
                } else {
                    view.setColorFilter(frameGrayColor)
                }
            }
        }
    }
}
