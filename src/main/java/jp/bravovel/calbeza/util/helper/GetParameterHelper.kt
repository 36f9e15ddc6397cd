/*
 * Reads, removes and appends URL query parameters. deleteParam and getParam work through Uri
 * parsing. makeParam builds a raw query string, which getUrlWithUserType and getAgreementUrl
 * append to a URL with the user type loaded by CalbeZaInfoInquiryComponent. scrapeNestUrl unwraps
 * a URL carried in a url parameter.
 */
package jp.bravovel.calbeza.util.helper

import android.net.Uri
import logging.AppLogger
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.extension.decode
import jp.bravovel.calbeza.util.extension.isNotNullOrEmpty

object GetParameterHelper {
    private const val QUERY_PARAM_FIRST = "?"
    private const val QUERY_PARAM_AND = "&"
    private const val QUERY_PARAM_VALUE = "="

    fun deleteParam(url: String?, paramName: String): String? {
        if (url == null) return null
        val parseUri = Uri.parse(url) ?: return null

        // The query is rebuilt from empty, keeping every name except paramName. A repeated name
        // keeps only its first value, because getQueryParameter returns one: ?a=1&a=2&b=3 minus b
        // gives ?a=1.
        var builder = parseUri.buildUpon().clearQuery()
        parseUri.queryParameterNames.forEach {
            if (it.isNotNullOrEmpty() && (it != paramName)) builder = builder.appendQueryParameter(
                it,
                parseUri.getQueryParameter(it),
            )
        }

        AppLogger.d("deleteParam before_url_$url")
        AppLogger.d("deleteParam  after_url_$builder")

        return builder.toString()
    }

    fun getParam(url: String?, paramName: String): String? {
        // Null for a null URL or an absent parameter; Uri returns the value decoded.
        return if (url == null) null
        else Uri.parse(url).getQueryParameter(paramName)
    }


    /**
     * APIリクエストに必要なユーザー種別情報を取得し付与する
     */
    fun getUrlWithUserType(url: String): String {
        val qp = mapOf("openUser" to CalbeZaInfoInquiryComponent().loadUserType())
        AppLogger.d("getUrlWithUserType Param_${makeParam(qp)}")
        // The result always starts with "?", so the given url is expected to carry no query yet.
        return url + makeParam(qp)
    }

    fun makeParam(params: Map<String, String>): String {
        var param = ""
        var index = 0
        for (mutableEntry in params) {
            // Keys and values are joined as given, without encoding: {openUser=x, b=2} gives
            // "?openUser=x&b=2", and an empty map gives "".
            param = if (index == 0) QUERY_PARAM_FIRST + mutableEntry.key + QUERY_PARAM_VALUE + mutableEntry.value
            else param + QUERY_PARAM_AND + mutableEntry.key + QUERY_PARAM_VALUE + mutableEntry.value
            index++
        }
        return param
    }

    /**
     * URLにurlパラメータがあれば、デコードした中のURLを返す。
     */
    fun scrapeNestUrl(url: String): String? {
        AppLogger.d("scrapeNestUrl($url)")
        // With no url parameter the input comes back unchanged; otherwise the parameter value is
        // passed through the decode extension.
        return Uri.parse(url).getQueryParameter("url")?.decode() ?: url
    }

    /**
     * APIリクエストに必要なユーザー種別情報を取得し付与する
     */
    fun getAgreementUrl(url: String): String {
        // Builds the same openUser query as getUrlWithUserType.
        val qp = mapOf("openUser" to CalbeZaInfoInquiryComponent().loadUserType())
        AppLogger.d("getUrlWithUserType Param_${makeParam(qp)}")
        return url + makeParam(qp)
    }
}
