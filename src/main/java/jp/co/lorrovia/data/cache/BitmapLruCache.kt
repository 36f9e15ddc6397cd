/*
 * Caches bitmaps by string key, counting each bitmap's size in kilobytes so maxSize is a kilobyte
 * budget.
 */
package jp.co.lorrovia.data.cache

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    override fun sizeOf(key: String, bitmap: Bitmap): Int {
        // Integer division rounds down, so a 1,500-byte bitmap counts as 1 KB.
        return bitmap.byteCount / 1024
    }
}
