/*
 * Runs three coupon actions for the current member: activating a trial coupon, exchanging a coupon
 * and cancelling an exchange. Each one checks the member flags, sends the request to the remote
 * repository with the member's createdAt, and turns the reply into a state through the local DAO.
 * It returns null if that state is null. Otherwise it may update My Box, resets the local interval
 * and returns the state; activation and cancellation also save the reply's point value.
 */
package jp.co.lorrovia.domain.scenes.coupon.detail.model

import app.auth.MemberCardView
import app.config2.IntervalPresets
import app.coupon4.CouponDao
import app.coupon4.CouponRepository
import app.error.ErrorResponseException as ApiException
import app.error.NetworkUnavailableException
import app.error.CouponException
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import app.mybox.MyBoxRepository
import app.viewmodel.PointLocalDataSource
import app.coupon.source.TrialCouponDataSource

/**
 * クーポン詳細用のデータソース。
 */
class CouponDetailRepository @Inject constructor(
    @JvmField val userDataModel: MemberCardView,
    @JvmField val local: CouponDao,
    @JvmField val remote: CouponRepository,
    @JvmField val pointLocal: PointLocalDataSource,
    @JvmField val myBoxLocal: MyBoxRepository
) : TrialCouponDataSource {

    /**
     * お試し引換券 獲得
     *
     * @param item お試し引換券情報
     * @return クーポン状態
     */
    @Throws(ApiException::class, CouponException::class)
    override suspend fun activateTrialCoupon(item: TrialCouponItem): CouponStateItem? {
        // Any invalid member flag throws here, before any remote call is made.
        checkUserState()

        // リモート処理
        val owner = userDataModel.createdAt
        val pointInfo = pointLocal.get()
        val exchangeStatusInfo = remote.getTrialCoupon(item, owner, pointInfo)

        // ローカル処理
        val state = local.getTrialCouponState(exchangeStatusInfo, item) ?: return null
        // A null name or expiration text becomes an empty string; the code is passed through
        // unchanged.
        val myBoxItem = MyBoxItem(
            MyBoxItem.CouponType.TRIAL_COUPON,
            state.name.orEmpty(),
            state.code,
            state.titleText,
            state.expirationText ?: "")
        // Only flyer coupons are added to My Box.
        if (state.isFlyer) {
            myBoxLocal.addItem(myBoxItem)
        }
        // This reset runs only once a local state exists, so a null state leaves the interval as
        // it was.
        local.resetInterval(IntervalPresets.MainIntervals.fiveMinuteSecondInterval)
        // Parses the reply's name as the point count: "120" gives 120 and "abc" gives null. A null
        // is still saved with the code.
        val point = exchangeStatusInfo.name?.toIntOrNull()
        pointLocal.setPointValue(exchangeStatusInfo.code, point)

        return state
    }

    /**
     * クーポン状態 引換
     *
     * @param item クーポン状態
     * @return クーポン状態
     */
    override suspend fun updateCouponState(item: CouponStateItem): CouponStateItem? {
        checkUserState()

        val owner = userDataModel.createdAt
        val pointInfo = pointLocal.get()
        // A null remote reply returns null here, before any local change.
        val couponStateInfo = remote.getCouponState(item, owner, pointInfo) ?: return null
        val state = local.getCouponState(couponStateInfo) ?: return null
        if (state.isGiftUsable) {
            myBoxLocal.updateCoupon(state)
        }
        local.resetInterval(IntervalPresets.MainIntervals.fiveMinuteSecondInterval)

        return state
    }

    /**
     * クーポン状態 引換取消
     *
     * @param item クーポン状態
     * @return クーポン状態
     */
    override suspend fun cancelCoupon(item: CouponStateItem): CouponStateItem? {
        checkUserState()

        // リモート処理
        val owner = userDataModel.createdAt
        // Unlike the other two actions, cancellation does not read or send the stored point info.
        val couponStatusInfo = remote.getCouponStatus(item, owner)

        // ローカル処理
        val state = local.getNonPointState(couponStatusInfo) ?: return null
        if (state.isFavorite) {
            myBoxLocal.checkCoupon(state)
        }
        local.resetInterval(IntervalPresets.MainIntervals.fiveMinuteSecondInterval)
        val point = couponStatusInfo.name?.toIntOrNull()
        pointLocal.setPointValue(couponStatusInfo.code, point)

        return state
    }

    /**
     * 会員状態のいずれかが無効な場合、エラーを送出する
     */
    fun checkUserState() {
        // All three flags must be true; one false flag is enough to throw.
        if (!userDataModel.isMember
            || !userDataModel.isVerified
            || !userDataModel.isEnabled) {
            throw NetworkUnavailableException()
        }
    }
}
