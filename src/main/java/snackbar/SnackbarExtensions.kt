/*
 * Recolours a made Snackbar with a dark gray background and white message and action text, then
 * shows it and returns the same instance.
 */
package snackbar

import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import jp.co.lorrovia.android.R

/**
 * Snackbar にアプリ共通 (LDI) の配色を適用して表示する。
 * 呼び出し側は make の後にこれだけを呼ぶので、表示 (show) もここで行う。
 */
fun Snackbar.applyLdiStyle(): Snackbar {
    view.setBackgroundColor(ContextCompat.getColor(context, R.color.grayScale900))
    setTextColor(ContextCompat.getColor(context, R.color.white))
    setActionTextColor(ContextCompat.getColor(context, R.color.white))
    show()
    return this
}
