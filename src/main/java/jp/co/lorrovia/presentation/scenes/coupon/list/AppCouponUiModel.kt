/*
 * Turns one coupon item and the viewer's member, login and point-card flags into the values a
 * coupon list row binds: visibility ints, tag text, color resource ids and a clickable flag.
 * create in the companion does all the work in one pass. It first derives shared flags such as
 * isUsed and isLoggedInMemberOnlyVisible, then reuses them across several fields so that related
 * views agree. Most flags pass through the private toVisibility helper, but labelFreeVisibility
 * and discountContainerVisibility switch to INVISIBLE instead, so they keep their layout space.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.view.View
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponDayRange
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.TextColorUiModel
import jp.co.lorrovia.presentation.view.TextUiModel

data class AppCouponUiModel(
    val couponName: String,
    val startDate: String,
    val expirationDate: String,
    /**
     * 停止クーポンタグ表示制御
     */
    val stopTagVisibility: Int,
    val newTagVisibility: Int,
    /**
     * カスタムタグ表示制御
     */
    val customTagVisibility: Int,
    /**
     * カスタムタグのテキスト
     */
    val customTagText: String,
    /**
     * クーポンのクリック可否
     */
    val couponClickable: Boolean,
    /**
     * 有効期限タグ表示制御
     */
    val expirationDateTagVisibility: Int,
    /**
     * 有効期限タグテキスト
     */
    val expirationDateTagText: TextUiModel?,
    /**
     * タグコンテナの表示制御
     */
    val tagContainerVisibility: Int,
    /**
     * ラベルフリータグ表示制御
     */
    val labelFreeVisibility: Int,
    /**
     * 割引コンテナの表示制御
     */
    val discountContainerVisibility: Int,
    /**
     * 割引価格の表示テキスト
     */
    val discountPrice: String,
    /**
     * 詳細ボタン表示制御
     */
    val btnDetailVisibility: Int,
    /**
     * [マイボックスに保存]ボタンの表示制御
     */
    val btnSaveMyboxVisibility: Int,
    /**
     * [マイボックスから削除する]ボタンの表示制御
     */
    val btnRemoveMyboxVisibility: Int,
    /**
     * アプリのポイントカード会員のみ利用可能ラベル表示制御
     */
    val btnPointCardMemberOnlyVisibility: Int,
    /**
     * ログイン済み会員のみ利用可能ラベル表示制御
     */
    val btnLoggedInMemberOnlyVisibility: Int,
    /**
     * [マイボックスから削除する]ボタンの背景色
     */
    val btnRemoveMyboxBackgroundColor: Int,
    /**
     * クーポンボタンアイコンカラー色
     */
    val couponBtnIconTintColor: Int,
    /**
     * [マイボックスから削除する]テキストカラー色
     */
    val myBoxTextColor: TextColorUiModel,
    /**
     * クーポンボタンテキストカラー色
     */
    val couponBtnTextColor: TextColorUiModel,
    /**
     * 利用不可クーポンの背景タグ表示制御
     */
    val bgStoppedCouponVisibility: Int,
) {

    companion object {
        /**
         * isSelectable(isLoggedIn) is asked three times: couponClickable takes it directly and the
         * stop tag takes its negation, so a clickable row never shows the stop tag as long as
         * isSelectable gives the same answer on each call.
         */
        fun create(
            coupon: NonPointMemberCouponItem,
            isMember: Boolean,
            isLoggedIn: Boolean,
            isPointCardMember: Boolean
        ): AppCouponUiModel {
            // isUsed here means not selectable for this viewer; it is separate from coupon.isUsed,
            // which only drives the discount container.
            val isUsed = !coupon.isSelectable(isLoggedIn)
            // This is true only when isSelectable is true, and isUsed is its negation, so the
            // new tag and the stop tag are never shown together.
            val isAvailableDefault = coupon.isRecentlyStarted() && coupon.isSelectable(isLoggedIn)
            // Null and empty status both count as absent, so the custom tag is GONE and its text
            // is "".
            val hasStatus = !coupon.status.isNullOrEmpty()
            // A stopped coupon hides the expiry tag even when a remaining-days category exists.
            val hasRemainingDays = coupon.getRemainingDaysCategory() != null && !isUsed

            // Controls the detail and MyBox buttons, and the first matching branch wins. A
            // FlyerCouponItem never reaches the isEnabled check, and a coupon that matches no
            // branch shows none of these buttons.
            val isLoggedInMemberOnlyVisible = when {
                // && binds tighter than ||, so a refundable coupon passes even when logged out;
                // otherwise isVisible and isLoggedIn are both needed. Example: isRefundable=false,
                // isVisible=true, isLoggedIn=false gives false.
                coupon is FlyerCouponItem -> coupon.isRefundable || coupon.isVisible && isLoggedIn
                coupon.isCancelled -> coupon.isRefundable || coupon.isVisible && isLoggedIn
                coupon.isRequireVerify -> isLoggedIn
                coupon.isEnabled -> isLoggedIn && isPointCardMember
                else -> false
            }

            // Save and Remove MyBox split on isMember, so at most one of them shows, and neither
            // shows when isLoggedInMemberOnlyVisible is false. The tag container is VISIBLE when
            // any of its four tag flags is true. discountPrice formats storeCode with thousands
            // grouping, so "12345" becomes "12,345", with the separator following the default
            // locale.
            return AppCouponUiModel(
                couponName = coupon.title ?: "",
                startDate = coupon.couponName ?: "",
                expirationDate = coupon.description ?: "",
                stopTagVisibility = toVisibility(isUsed),
                newTagVisibility = toVisibility(isAvailableDefault),
                customTagVisibility = toVisibility(hasStatus),
                customTagText = coupon.status ?: "",
                couponClickable = coupon.isSelectable(isLoggedIn),
                expirationDateTagVisibility = toVisibility(hasRemainingDays),
                expirationDateTagText = coupon.getRemainingDaysCategory()?.let { category ->
                    when (category) {
                        // Both multi-day ranges share one string resource and pass category.days
                        // as its argument, so the number shown comes from the enum value.
                        CouponDayRange.LAST_THREE_DAYS -> TextUiModel(R.string.coupon_tag_expire_in_few_days, category.days)
                        CouponDayRange.LAST_TWO_DAYS -> TextUiModel(R.string.coupon_tag_expire_in_few_days, category.days)
                        CouponDayRange.UNTIL_TOMORROW -> TextUiModel(R.string.coupon_tag_expire_until_tomorrow)
                        CouponDayRange.UNTIL_TODAY -> TextUiModel(R.string.coupon_tag_expire_until_today)
                        else -> null
                    }
                },
                tagContainerVisibility = toVisibility(isUsed || isAvailableDefault || hasStatus || hasRemainingDays),
                labelFreeVisibility = if (coupon.isExpired) View.VISIBLE else View.INVISIBLE,
                discountContainerVisibility = if (coupon.isUsed) View.VISIBLE else View.INVISIBLE,
                discountPrice = if (coupon.storeCode.isNullOrEmpty()) "" else String.format("%,d", coupon.storeCode?.toInt()),
                btnDetailVisibility = toVisibility(isLoggedInMemberOnlyVisible),
                btnSaveMyboxVisibility = toVisibility(!isMember && isLoggedInMemberOnlyVisible),
                btnRemoveMyboxVisibility = toVisibility(isMember && isLoggedInMemberOnlyVisible),
                btnPointCardMemberOnlyVisibility = toVisibility(coupon.isEnabled && (!isLoggedIn || !isPointCardMember)),
                btnLoggedInMemberOnlyVisibility = toVisibility(!isLoggedIn &&
                    (coupon.isVisible && (coupon.isCancelled || coupon.isRequireVerify)
                        || coupon.isRefundable && coupon.isRequireVerify
                        || (coupon is FlyerCouponItem) && coupon.isVisible)
                ),
                btnRemoveMyboxBackgroundColor = if (isUsed) android.R.color.transparent
                    else R.color.removeMyboxButtonBackgroundColor,
                couponBtnIconTintColor = if (isUsed) R.color.grayScale300 else R.color.lawsonBlue,
                myBoxTextColor = TextColorUiModel(
                    when {
                        // isUsed is tested first, so a stopped coupon gets grayScale300 even when
                        // isMember is true; otherwise members get the blue accent and others get
                        // grayScale900.
                        isUsed -> R.color.grayScale300
                        isMember -> R.color.lawsonBlue
                        else -> R.color.grayScale900
                    }),
                couponBtnTextColor = TextColorUiModel(if (isUsed) R.color.grayScale300 else R.color.grayScale900),
                bgStoppedCouponVisibility = toVisibility(isUsed)
            )
        }
    }
}

/** View visibility for a flag: VISIBLE when true, GONE when false. */
private fun toVisibility(visible: Boolean): Int = visible.toVisibility()
