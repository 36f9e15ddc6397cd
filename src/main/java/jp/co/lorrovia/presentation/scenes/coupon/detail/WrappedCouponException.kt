package jp.co.lorrovia.presentation.scenes.coupon.detail

/**
 * クーポンの例外ラッパークラスです。
 * Fragment側のエラーハンドリングの場合にラッパーが必要な場合は本ラッパーを利用します。
 */
class WrappedCouponException(t: Exception) : Exception(t)
