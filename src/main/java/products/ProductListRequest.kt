package products

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ＜店舗受取＞
 * 商品一覧取得のリクエスト
 */
class ProductListRequest(
    /**
     * 店舗コード
     */
    @Expose @SerializedName("SHOP_CODE") private val shopCode: String
) : JsonBean()
