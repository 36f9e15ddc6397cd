/*
 * Reads text assets and splices replacement text into an HTML body. readAssetFile returns a whole
 * asset as one string, and replaceBody swaps the first body span of such HTML for new text whose
 * line breaks become <br> tags.
 */
package jp.co.lorrovia.utils

import android.content.Context
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.regex.Pattern

object Validator {
    /**
     * アセット配下の HTML ファイルを文字列等で取得.
     *
     * @param context
     * コンテキスト
     * @param fileName
     * アセットフォルダ配下のファイル名
     * @return テキスト文字列
     */
    fun readAssetFile(context: Context, fileName: String): String {
        // StringBuilder のインスタンス化
        val fileText = StringBuilder()

        var br: BufferedReader? = null
        var `is`: InputStream? = null
        try {
            // assets フォルダから HTML ファイルの読み込み
            `is` = context.assets.open(fileName)
            br = BufferedReader(InputStreamReader(`is`!!))

            // HTML ファイル内のテキストをすべて取得
            br!!.forEachLine {
                // Every line, the last one included, gets a trailing newline, so a non-empty file
                // always ends with one.
                fileText.append( it + "\n")
            }
        } catch (e: Exception) {
            throw e
        } finally {
            `is`?.close()
            br?.close()
        }

        return fileText!!.toString()
    }

    /**
     * 原文のテキストの "<body>"〜"</body>" 部分を上書きする
     */
    fun replaceBody(baseHtml: String, replaceBodyHtml: String): String {
        // 置換後テキスト
        var replacedText: String = baseHtml

        // 検索用パターン
        val pattern = Pattern.compile("<body>(?m).+?</body>", Pattern.DOTALL)

        // 原文の Body 部分にマッチするか
        val matcher = pattern.matcher(baseHtml)
        // The tags must be lowercase with no attributes and have at least one character between
        // them, so "<body></body>" is returned unchanged; only the first match is replaced.
        if (matcher.find()) {
            // 上書きするテキスト（body部分）の改行文字をHTML用の "<br>" 文字に置換
            val insertHtmlText = replaceBodyHtml.replace("\n", "<br>")
            // 原文の内容を保持しており、body 部分のみ置換したテキストを用意
            replacedText = matcher.replaceFirst(java.util.regex.Matcher.quoteReplacement(insertHtmlText))
        }

        return replacedText
    }
}
