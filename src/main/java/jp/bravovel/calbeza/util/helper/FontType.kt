package jp.bravovel.calbeza.util.helper

/**
 * フォントタイプ
 *
 * @property fileName ファイル名
 */
enum class FontType(val fileName: String) {
    /**
     * fileName is the font file name, including its .ttf extension.
     */
    JOST_REGULAR("Jost-Regular.ttf"),
}
