/*
 * Models a stock status reply parsed by Gson. It holds a product list; each product has a status,
 * counts and stock batches keyed by receive date, and each batch holds detail strings. Setters are
 * private, so values come only from deserialization. responseData turns result code 9 or 99 into
 * an error object and otherwise returns the response itself.
 */
package app.clickcollect.stock2

import clickcollect.PointResultBase
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.error.ErrorBody
import jp.co.lorrovia.data.scenes.velralix.api.VelraLixResponse

class StockStatusResponse : VelraLixResponse() {
    @SerializedName("PRODUCT_LIST")
    @Expose
    var productList: List<ProductStock>? = null
        private set

    // Result code 9 and 99 map to their own error types; any other code returns this response itself
    override val responseData: ErrorBody
        get() {
            val error: ErrorBody? = when (resultCode) {
                9 -> PointResultBase.UnexpectedError(this)
                99 -> PointResultBase.ParameterError(this)
                else -> null
            }
            // The elvis fallback means the result is never null, so success and failure are told
            // apart by the returned object's type, not by null.
            return error ?: this
        }

    class ProductStock {

        /**
         * 商品コード
         */
        @SerializedName("PRODUCT_CD")
        @Expose
        var productCode: String? = null
            private set

        /**
         * 在庫状況
         */
        @SerializedName("STOCK_STATUS")
        @Expose
        var stockStatus: String? = null
            private set

        @SerializedName("STOCK_LIST")
        @Expose
        var stockList: List<StockBatch>? = null
            private set

        @SerializedName("PRODUCT_MAX_COUNT")
        @Expose
        var productMaxCount: Int? = null
            private set

        @SerializedName("RESERVED_COUNT")
        @Expose
        var reservedCount: Int? = null
            private set

        @SerializedName("UPDATE_DATE")
        @Expose
        var updateDate: String? = null
            private set
    }

    class StockDetail {
        @SerializedName("STOCK_DETAIL")
        @Expose
        var stockDetail: String? = null
            private set
    }

    /**
     * One batch of stock grouped by RECEIVE_DATE, nesting its StockDetail entries.
     */
    class StockBatch {
        @SerializedName("RECEIVE_DATE")
        @Expose
        var receiveDate: String? = null
            private set

        @SerializedName("STOCK_DETAIL_LIST")
        @Expose
        var stockDetailList: List<StockDetail>? = null
            private set
    }
}
