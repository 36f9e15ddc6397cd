package jp.co.lorrovia.utils

import android.content.Context

/**
 * assets の HTML を読み込み、body の中身を差し替えるユーティリティ
 */
object HtmlUtils {
    private val BODY_REGEX = Regex("(<body[^>]*>)(.*?)(</body>)", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))

    /**
     * assets のファイルを UTF-8 の文字列として読み込む
     */
    fun readAssetFile(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }

    fun asset(context: Context, fileName: String): String = readAssetFile(context, fileName)

    /**
     * body 要素の中身を [body] に置き換える。body 要素がなければ元の HTML を返す
     */
    fun replaceBody(html: String, body: String): String {
        val match = BODY_REGEX.find(html) ?: return html
        return html.replaceRange(match.groups[2]!!.range, body)
    }
}
