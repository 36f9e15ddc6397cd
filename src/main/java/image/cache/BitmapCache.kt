package image.cache

import android.graphics.Bitmap

/**
 * 画像共通キャッシュ
 */
interface BitmapCache {

    /**
     * キャッシュ クリア
     */
    fun clear()

    /**
     * 画像を保存します。
     *
     * @param key キー
     * @param bitmap 画像データ
     */
    fun putBitmap(key: String, bitmap: Bitmap)

    /**
     * 画像を取得します。
     *
     * @param key キー
     * @return 画像データ
     */
    fun getBitmap(key: String): Bitmap?
}
