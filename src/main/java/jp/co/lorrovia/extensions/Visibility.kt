/*
 * Maps true to View.VISIBLE and false to View.GONE, never INVISIBLE.
 */
package jp.co.lorrovia.extensions

import android.view.View

fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE
