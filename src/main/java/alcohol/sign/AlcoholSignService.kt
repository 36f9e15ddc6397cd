package alcohol.sign

import jp.co.lorrovia.domain.scenes.velralix.alcoholsales.entity.AlcoholSellerAdminSign

/**
 * アルコール販売用の署名発行
 */
public interface AlcoholSignService {
    /**
     * 署名を要求します
     */
    public suspend fun requestSign(
        nonce8: String,
        timestamp8: String,
        certToken1: String
    ): AlcoholSellerAdminSign?


}
