/*
 * Loads the Jost Regular font from assets once and returns it by FontType. initialize must run
 * before getFont; otherwise reading the lateinit field throws
 * UninitializedPropertyAccessException.
 */
package jp.bravovel.calbeza.util.helper

import android.content.Context
import android.graphics.Typeface

object TypefaceHelper {
    /**
     * jostRegular Font.
     */
    private lateinit var jostRegular: Typeface

    /**
     * 初期化処理を行う.
     *
     * @param context Context
     */
    fun initialize(context: Context) {
        // If the asset is missing or cannot be read, falls back to Typeface.DEFAULT so getFont
        // still returns a usable font.
        jostRegular = runCatching {
            Typeface.createFromAsset(context.assets, FontType.JOST_REGULAR.fileName)
        }.getOrDefault(Typeface.DEFAULT)
    }

    /**
     * Fontを取得する.
     *
     * @param fontType FontType.
     * @return Typeface.
     */
    fun getFont(fontType: FontType): Typeface {
        return when (fontType) {
            FontType.JOST_REGULAR -> jostRegular
        }
    }
}
