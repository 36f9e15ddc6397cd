package coupon.data

import jp.co.lorrovia.data.scenes.coupon.api.CouponRequest

/** 追加パラメータを持たないクーポン系APIのリクエスト */
class CouponRequestBase : CouponRequest()
