/*
 * Turns text marked with red tags ##(r)…(r)## and link tags ##(lp)…(lp)##@@param@@ or
 * ##(lpr)…(lpr)##@@param@@ into plain text plus a SpannableStringBuilder that carries the matching
 * styles. createTextSpanData uses match to find the earliest tag. setSpanData then strips that
 * tag's markers and records a TextSpanData with its range, and createTextSpanData recurses on the
 * shortened text until no tag is left, storing the result in editText. getSpannableStringBuilder
 * lays the recorded spans over editText. State persists between calls, so call
 * clearTextSpanDataList before each new input, then createTextSpanData, then
 * getSpannableStringBuilder.
 */
package jp.bravovel.calbeza.util.parse

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import logging.AppLogger
import jp.bravovel.calbeza.R

/**
 * 文字列タグの解析・リンク、文字色等のStyleの解析
 */
class ConvertTagStringParser {
    /**
     * 解析する文字列タグ
     */
    enum class TextStringTag(
        val type: Int,
        val startTag: String,
        val endTag: String,
        val regStartTag: String,
        val regEndTag: String
    ) {
        /**
         * NONE is only the initial value of firstTag; its type 0 matches no branch in
         * getSpannableStringBuilder.
         */
        NONE(0, "", "", "", ""),
        RED(1, "##(r)", "(r)##", "##\\(r\\)", "\\(r\\)##"),
        /**
         * For link tags, endTag includes the leading @@ so setSpanData can find where the
         * parameter begins right after it. regEndTag also captures the parameter up to the closing
         * @@, so removing the end marker drops the parameter as well.
         */
        LINK_PARAMS(2, "##(lp)", "(lp)##@@", "##\\(lp\\)", "\\(lp\\)##@@(.+?)@@"),
        LINK_PARAMS_RED(3, "##(lpr)", "(lpr)##@@", "##\\(lpr\\)", "\\(lpr\\)##@@(.+?)@@")
    }

    /**
     * SpannableStringBuilderのスパンを生成時に必要なデータ
     */
    class TextSpanData {
        /**
         * startIndex (inclusive) and endIndex (exclusive) are positions in the text after this
         * tag's markers are removed; getSpannableStringBuilder passes them straight to setSpan.
         */
        var startIndex: Int = 0
        var endIndex: Int = 0
        var type: Int = 0
        /**
         * The parameter between the @@ markers of a link tag; it stays empty for red tags.
         */
        var outUrl: String = ""
    }

    /**
     * Offset from which setSpanData searches for markers; it is set to the start of the last
     * consumed tag and reset to 0 when a parse finishes.
     */
    private var startSpanIndex: Int = 0
    /**
     * Accumulates across createTextSpanData calls and is emptied only by clearTextSpanDataList.
     */
    private var textSpanDataList: MutableList<TextSpanData> = ArrayList()
    /**
     * Written by match and isFirstMatch to name the tag whose match starts earliest;
     * createTextSpanData reads it to pick what setSpanData removes.
     */
    private var firstTag = TextStringTag.NONE
    /**
     * Tag-free text from the last finished createTextSpanData run, used as the base text in
     * getSpannableStringBuilder.
     */
    private var editText: String = ""

    /**
     * スパンデータリストを初期化する
     */
    fun clearTextSpanDataList() {
        AppLogger.d("clearTextSpanDataList()")
        textSpanDataList.clear()
    }

    /**
     * 解析の優先度をリセットする
     */
    private fun clearProcessTag() {
        AppLogger.d("clearProcessTag()")
        firstTag = TextStringTag.NONE
    }

    /**
     * 一番先頭にある文字列を判別
     *
     * @param result MatchResult の正規表現による解析（途中の結果）
     * @param tag Tag 解析の対象
     * @return MatchResult? 戻り値
     */
    private fun isFirstMatch(result: MatchResult?, tag: TextStringTag, firstResult: MatchResult?): MatchResult? {
        // Keeps whichever of result and firstResult starts earlier, and sets firstTag only when
        // result wins. The comparison is strict, so on a tie the tag checked earlier stays. A null
        // result returns firstResult unchanged, and with a null firstResult any non-null result
        // wins. Example: red found at 5 and a link at 2 gives the link match and sets firstTag to
        // LINK_PARAMS.
        AppLogger.d("isFirstMatch() $tag")
        result?.let {
            firstResult?.let {
                val firstStart = it.range.first
                val resultStart = result.range.first

                AppLogger.d("firstStart $firstStart")
                AppLogger.d("resultStart $resultStart")

                if (firstStart > resultStart) {
                    firstTag = tag
                    return result
                }
            } ?: let {
                AppLogger.d("result() ${result.range.first}")
                firstTag = tag
                return result
            }
        }
        return firstResult
    }

    /**
     * タグが含まれているか解析し、最先頭のものを調べる
     *
     * @return 結果
     */
    private fun match(text: String): MatchResult? {
        AppLogger.d("match()")

        clearProcessTag()
        // Each pattern is start marker + lazy (.+?) + end marker, so a tag needs at least one
        // character of content and pairs with its nearest closing marker. The three checks chain
        // so that resultLinkRed is the earliest match of all.
        val regNormalString = TextStringTag.RED.regStartTag + "(.+?)" + TextStringTag.RED.regEndTag
        val regNReal = Regex(regNormalString).find(text)
        val resultNormal = isFirstMatch(regNReal, TextStringTag.RED, null)

        val regLinkNormalString = TextStringTag.LINK_PARAMS.regStartTag + "(.+?)" + TextStringTag.LINK_PARAMS.regEndTag
        val regLinkNReal = Regex(regLinkNormalString).find(text)
        val resultLinkNormal = isFirstMatch(regLinkNReal, TextStringTag.LINK_PARAMS, resultNormal)

        val regLinkRedString = TextStringTag.LINK_PARAMS_RED.regStartTag + "(.+?)" + TextStringTag.LINK_PARAMS_RED.regEndTag
        val regLinkRedReal = Regex(regLinkRedString).find(text)
        val resultLinkRed = isFirstMatch(regLinkRedReal, TextStringTag.LINK_PARAMS_RED, resultLinkNormal)
        return resultLinkRed
    }

    /**
     * 引数によってスパンの必要情報の取得と削除をする
     * 【例】
     * 入力：##(r)あああ(r)####(r)いいい(r)##
     * 　↓↓
     * 出力：あああ##(r)いいい(r)##
     * 内部リストのTextSpanData：範囲startIndex: 0 endIndex: 3 タイプ: 赤
     * 　↓↓
     * 入力：あああ##(r)いいい(r)##
     * 　↓↓
     * 出力：あああいいい
     * 内部リストのTextSpanData：範囲startIndex: 3 endIndex: 6 タイプ: 赤
     *
     * @param tag 解析の対象
     * @param text 対象の文字列
     * @result String 解析後の文字列
     */
    private fun setSpanData(tag: TextStringTag, text: String): String {
        AppLogger.d("setSpanData() $tag")
        // Markers are located with plain indexOf from startSpanIndex, which avoids rescanning text
        // before the tag already consumed.
        val start = text.indexOf(tag.startTag, startSpanIndex)
        AppLogger.d("start() $start")

        val end = text.indexOf(tag.endTag, startSpanIndex)
        AppLogger.d("end() $end")

        val textSpanData = TextSpanData()
        textSpanData.type = tag.type
        if (tag.type == TextStringTag.LINK_PARAMS.type || tag.type == TextStringTag.LINK_PARAMS_RED.type) {
            // Example: in "x##(lp)go(lp)##@@url@@y" end is 9, startParam is 9+8=17 and afterParam
            // is 20, so outUrl is "url".
            val startParam: Int = end + tag.endTag.length
            AppLogger.d("startParam:$startParam")
            val afterParam: Int = text.indexOf("@@", startParam)
            AppLogger.d("afterParam:$afterParam")
            if (afterParam == -1) return text
            val outUrl: String = text.substring(startParam, afterParam)
            AppLogger.d("outUrl:$outUrl")
            textSpanData.outUrl = outUrl
        }

        // Removing the start marker shifts the enclosed text left by the marker's length, so the
        // end marker found next is exactly the exclusive end of the content. In the example above
        // it moves to 3, which gives span 1..3 over "go", and the final text is "xgoy".
        var removeTag = Regex(tag.regStartTag).replaceFirst(text, "")

        val afterRemoveEnd = removeTag.indexOf(tag.endTag, startSpanIndex)
        AppLogger.d("end $afterRemoveEnd")

        removeTag = Regex(tag.regEndTag).replaceFirst(removeTag, "")

        textSpanData.startIndex = start
        textSpanData.endIndex = afterRemoveEnd

        textSpanDataList.add(textSpanData)
        // The next round searches from this position.
        startSpanIndex = start

        return removeTag
    }

    /**
     * テキストスパンデータを生成する
     */
    fun createTextSpanData(text: String): String {
        AppLogger.d("createTextSpanData()")
        // Recursion goes one level deeper per tag and stops when match finds nothing.
        val result = match(text)
        AppLogger.d(" firstTag $firstTag")

        // 以降処理が存在しない場合（どのタグもついていない場合を想定）
        if (result == null) {
            // Reset so the next input is searched from its beginning; the span list is
            // deliberately not cleared here.
            startSpanIndex = 0
            editText = text
            return text
        }

        editText = setSpanData(firstTag, text)
        return createTextSpanData(editText)
    }

    /**
     * Spanが設定されたSpannableStringBuilderを取得
     *
     * @param context コンテキスト
     * @return SpannableStringBuilder 完成したもの
     */
    fun getSpannableStringBuilder(context: Context, callback: Callback): SpannableStringBuilder {
        AppLogger.d("getSpannableStringBuilder()")
        // Spans are applied in recorded order. If a span's range does not fit editText, setSpan
        // throws IndexOutOfBoundsException; the catch below skips only that span.
        val retSpan = SpannableStringBuilder()
        retSpan.append(editText)
        textSpanDataList.forEach {
            try {
                val start = it.startIndex
                val end = it.endIndex

                AppLogger.d("start $start")
                AppLogger.d("end $end")

                when (it.type) {
                    // 赤色文字
                    TextStringTag.RED.type -> {

                        val redSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.jp_bravovel_calbeza_red))
                        retSpan.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // リンクパラメータ(青)、 リンクパラメータ(赤)色文字
                    TextStringTag.LINK_PARAMS.type, TextStringTag.LINK_PARAMS_RED.type -> {
                        val outUrl = it.outUrl
                        // A tap forwards the tag's parameter to callback.onLinkTap.
                        // updateDrawState colors LINK_PARAMS blue and LINK_PARAMS_RED red, and
                        // underlines both.
                        val linkSpan = object : ClickableSpan() {
                            override fun onClick(textView: View) {
                                AppLogger.d("onClick(): $outUrl")
                                callback.onLinkTap(outUrl)
                            }

                            // リンクの装飾など
                            override fun updateDrawState(ds: TextPaint) {
                                if (it.type == TextStringTag.LINK_PARAMS.type) {
                                    ds.color = ContextCompat.getColor(context, R.color.jp_bravovel_calbeza_blue)
                                } else if (it.type == TextStringTag.LINK_PARAMS_RED.type) {
                                    ds.color = ContextCompat.getColor(context, R.color.jp_bravovel_calbeza_red)
                                }
                                ds.isUnderlineText = true
                            }
                        }
                        retSpan.setSpan(linkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                AppLogger.d("IndexOutOfBoundsException ${e.message}")
            }
        }

        return retSpan
    }

    /**
     * Receives the parameter string of a tapped link span.
     */
    interface Callback {
        fun onLinkTap(outUrl: String)
    }
}
