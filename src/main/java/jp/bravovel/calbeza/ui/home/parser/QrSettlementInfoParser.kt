/*
 * Turns a QR settlement result XML string into a QrSettlementInfoModel. parse walks the document
 * with an XmlPullParser and fills a map that createBaseInfo prefills with an empty string for each
 * known element name. createParseInfo then maps those entries to constructor arguments in a fixed
 * order. Elements not in the map are ignored, and the result is null when the XML cannot be read
 * or when auId or payId ends up empty.
 */
package jp.bravovel.calbeza.ui.home.parser

import android.util.Xml

import logging.AppLogger

import java.io.IOException
import java.io.StringReader

import jp.bravovel.calbeza.data.model.QrSettlementInfoModel

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class QrSettlementInfoParser {
    /**
     * Each constant is both an XML element name and a key in the value map, so the key set built
     * in createBaseInfo decides which elements parse keeps.
     */
    private val COLUMN_AUID = "auId"
    private val COLUMN_PAY_ID = "payId"
    private val COLUMN_PAY_SER_NO = "paySerNo"
    private val COLUMN_PAY_ERR_MSG = "payErrMsg"
    private val COLUMN_PROCD_TIME = "procDtime"
    private val COLUMN_PROC_TYPE = "procType"
    private val COLUMN_PROC_TYPE_NAME = "procTypeName"
    private val COLUMN_PAY_WAY = "payWay"
    private val COLUMN_VOUCHER_NO = "voucherNo"
    private val COLUMN_MERCHANT_ID = "merchantId"
    private val COLUMN_MERCHANT_NAME = "merchantName"
    private val COLUMN_STORE_ID = "storeId"
    private val COLUMN_STORE_NAME = "storeName"
    private val COLUMN_PAY_AMT = "payAmt"
    private val COLUMN_DSCNT_AMT = "dscntAmt"
    private val COLUMN_CPN_ID = "cpnId"
    private val COLUMN_CPN_ERR_CD = "cpnErrCd"
    private val COLUMN_CPN_APPLY_ERR_MSG = "cpnApplyErrMsg"
    private val COLUMN_PAYMNT_AMT = "paymntAmt"
    private val COLUMN_INQ_TO = "inqTo"
    private val COLUMN_TRAN_ID = "tranId"

    /**
     * QR決済結果ベース情報を作成します。
     * @return QR決済結果ベース情報
     */
    private fun createBaseInfo(): MutableMap<String, String> {
        // Every key starts as "", so an element missing from the XML yields "" rather than null,
        // and the fallbacks in createParseInfo only apply to keys absent from this map.
        return mutableMapOf<String, String>(
            COLUMN_AUID to "",
            COLUMN_PAY_ID to "",
            COLUMN_PAY_SER_NO to "",
            COLUMN_PAY_ERR_MSG to "",
            COLUMN_PROCD_TIME to "",
            COLUMN_PROC_TYPE to "",
            COLUMN_PROC_TYPE_NAME to "",
            COLUMN_PAY_WAY to "",
            COLUMN_VOUCHER_NO to "",
            COLUMN_MERCHANT_ID to "",
            COLUMN_MERCHANT_NAME to "",
            COLUMN_STORE_ID to "",
            COLUMN_STORE_NAME to "",
            COLUMN_PAY_AMT to "",
            COLUMN_DSCNT_AMT to "",
            COLUMN_CPN_ID to "",
            COLUMN_CPN_ERR_CD to "",
            COLUMN_CPN_APPLY_ERR_MSG to "",
            COLUMN_PAYMNT_AMT to "",
            COLUMN_INQ_TO to "",
            COLUMN_TRAN_ID to ""
        )
    }

    /**
     * QR決済結果情報を作成します。
     * @param values カラムデータマップ
     * @return QR決済結果情報
     */
    private fun createParseInfo(values: Map<String, String>): QrSettlementInfoModel {
        // Argument order must match the QrSettlementInfoModel constructor. auId, payId, paySerNo
        // and tranId fall back to "", and the rest pass the map value through.
        return QrSettlementInfoModel(
            values[COLUMN_AUID] ?: "",
            values[COLUMN_PAY_ID] ?: "",
            values[COLUMN_PAY_SER_NO] ?: "",
            values[COLUMN_PAY_ERR_MSG],
            values[COLUMN_PROCD_TIME],
            values[COLUMN_PROC_TYPE],
            values[COLUMN_PROC_TYPE_NAME],
            values[COLUMN_PAY_WAY],
            values[COLUMN_VOUCHER_NO],
            values[COLUMN_MERCHANT_ID],
            values[COLUMN_MERCHANT_NAME],
            values[COLUMN_STORE_ID],
            values[COLUMN_STORE_NAME],
            values[COLUMN_PAY_AMT],
            values[COLUMN_DSCNT_AMT],
            values[COLUMN_CPN_ID],
            values[COLUMN_CPN_ERR_CD],
            values[COLUMN_CPN_APPLY_ERR_MSG],
            values[COLUMN_PAYMNT_AMT],
            values[COLUMN_INQ_TO],
            values[COLUMN_TRAN_ID] ?: ""
        )
    }

    /**
     * QR決済結果取得XMLをパースします。
     * @param value パースするXMLデータ
     * @return QR決済結果情報、取得XMLのパースに失敗した場合は null を返す
     */
    fun parse(value: String): QrSettlementInfoModel? {
        AppLogger.d("parse() [$value]")
        try {
            val parser: XmlPullParser = Xml.newPullParser()
            val reader = StringReader(value)
            parser.setInput(reader)

            var eventType: Int = parser.eventType

            val values: MutableMap<String, String> = this.createBaseInfo()
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    val xmlName = parser.name
                    // The event after START_TAG is read before the check, so for
                    // <payAmt>100</payAmt> the text "100" is stored under payAmt. For <payAmt/> or
                    // a start tag followed by a child tag, continue leaves eventType on that event
                    // so the loop examines it next round without skipping it, and the key keeps
                    // "".
                    eventType = parser.next()
                    // Only text directly following a known start tag is taken; any other event is handled next round
                    if (eventType != XmlPullParser.TEXT || !values.containsKey(xmlName)) {
                        continue
                    }
                    val text = if (parser.text == null) { "" } else { parser.text }
                    // A repeated element overwrites the earlier value, so the last occurrence
                    // wins.
                    values[xmlName] = text
                }
                // This advances past the stored text or any event that is not a start tag.
                eventType = parser.next()
            }
            // Both auId and payId are required, so a document missing either yields null even if
            // other fields were found.
            if (values[COLUMN_AUID].isNullOrEmpty() || values[COLUMN_PAY_ID].isNullOrEmpty()) {
                return null
            }
            return this.createParseInfo(values)
        } catch (e: XmlPullParserException) {
            AppLogger.d("XmlPullParserException　$e")
        } catch (e: IOException) {
            AppLogger.d("IOException　$e")
        }
        return null
    }
}
