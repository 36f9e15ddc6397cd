package jp.co.lorrovia.presentation.scenes.coupon

/**
 * 表示されている告知の種類
 */
enum class CouponNoticeType {

    /** 案内 */
    TUTORIAL,

    /** 軽減税率 */
    REDUCED_TAX_RATE,

    /** 何も表示していない */
    NOTHING,
}
