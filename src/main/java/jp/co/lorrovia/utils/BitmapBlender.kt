/*
 * Draws one bitmap centred over another on a new ARGB_8888 bitmap the size of the first, leaving
 * both inputs unchanged.
 */
package jp.co.lorrovia.utils

import android.graphics.Bitmap
import android.graphics.Canvas

object BitmapBlender {
    fun blend(currentBitmap: Bitmap, blendBitmap: Bitmap): Bitmap {
        val canvasWidth = currentBitmap.width
        val canvasHeight = currentBitmap.height
        val bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawBitmap(currentBitmap, 0f, 0f, null)
            // Offsets use integer division, so a 100-wide base with a 51-wide overlay gives x =
            // 24; a larger overlay gets negative offsets and is clipped.
            drawBitmap(blendBitmap,
                ((canvasWidth - blendBitmap.width) / 2).toFloat(),
                ((canvasHeight - blendBitmap.height) / 2).toFloat(), null)
        }
        return bitmap
    }
}
