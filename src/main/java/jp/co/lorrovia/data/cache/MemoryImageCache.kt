package jp.co.lorrovia.data.cache

import android.graphics.Bitmap
import image.cache.BitmapCache

/**
 *
 * 画像キャッシュを管理するキャッシュクラスです.
 *
 */
class MemoryImageCache @javax.inject.Inject constructor() : BitmapCache {
    companion object {
        @JvmField
        val maxMemoryKb = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        /**
         * One eighth of the maximum heap in KB: a 256 MB heap gives 32768 KB.
         */
        @JvmField
        val cacheSizeKb = maxMemoryKb / 8
    }

    /**
     * Left unset when the size check fails, so the methods below then throw.
     */
    lateinit var memoryCache: BitmapLruCache

    init {
        // The cache is only created when its size is within the available memory.
        if (cacheSizeKb in 1..maxMemoryKb) {
            memoryCache = BitmapLruCache(cacheSizeKb)
        }
    }


    override fun clear() {
        memoryCache.evictAll()
    }

    /**
     * 画像キャッシュから画像を取得します.
     *
     * @param key キャッシュキーです.
     * @return 画像が取得できた場合はBitmap、取得できない場合はnullを返します.
     */
    override fun getBitmap(key: String): Bitmap? {
        return memoryCache[key]
    }

    /**
     * 画像をキャッシュに追加します.
     *
     * @param key キャッシュのキーです.
     * @param bitmap キャッシュに追加する画像です.
     */
    override fun putBitmap(key: String, bitmap: Bitmap) {
        // A duplicate key replaces its bitmap, and the least recently used entries are evicted
        // when full.
        memoryCache.put(key, bitmap)
    }
}
