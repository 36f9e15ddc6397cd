package jp.co.lorrovia.presentation.scenes.coupon.list

/**
 * クーポン情報リストのセクションタイプ
 */
enum class CouponSectionType {
    /**
     * アプリクーポン一覧を表示する
     */
    MoreAppCoupon,
    /**
     * お試しクーポン一覧を表示する
     */
    TrialCouponSection,
    /**
     * お試しクーポン一覧を表示する セクション区切りのもっと見る版
     */
    MoreTrialCoupon,
    /**
     * 今後利用可能なお試しクーポン一覧を表示する
     */
    FutureTrialCoupon,
    /**
     * 一覧が存在しない場合に表示する 〇クーポンがありません
     */
    NoCoupon
}
