/*
 * Gson request object for the barcode call; it carries only the trade id, as TRADE_ID.
 */
package jp.co.lorrovia.data.scenes.velralix.api.barcodenumber

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.auth.model.JsonBean

class BarcodeNumberRequest(
    @Expose
    @SerializedName("TRADE_ID")
    private val tradeId: Long
) : JsonBean()
