/*
 * Backs the non-point coupon detail screen by pushing coupon updates to the remote repository,
 * saving each returned result in the local coupon DAO, and reading or writing MyBox entries keyed
 * by coupon type and campaign id. The member card view gates the remote calls, and its level goes
 * with every update. Flyer coupons take the same path as other coupons but use a separate DAO
 * method and MyBox type.
 */
package jp.co.lorrovia.domain.scenes.coupon.detail.model

import androidx.lifecycle.LiveData
import app.auth.MemberCardView
import app.coupon4.CouponDao
import app.coupon4.CouponRepository
import app.coupon4.MaintenanceInfoStore
import app.coupon.source.NonPointCouponDataSource
import app.error.NetworkUnavailableException
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.MaintenanceInfo
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import app.mybox.MyBoxRepository

class CouponDetailRepositoryImpl @Inject constructor(
    private val userDataModel: MemberCardView,
    private val local: CouponDao,
    private val remote: CouponRepository,
    private val myBoxLocal: MyBoxRepository,
    private val maintenanceLocal: MaintenanceInfoStore,
) : NonPointCouponDataSource {

    override suspend fun addToMyBox(coupon: NonPointMemberCouponItem) {
        // A user must be both a member and verified; otherwise NetworkUnavailableException is
        // thrown and nothing is sent or stored.
        if (userDataModel.isMember && userDataModel.isVerified) {
            when (coupon) {
                is FlyerCouponItem -> {
                    // The remote result feeds the DAO directly, so the local write happens only
                    // after the remote call returns, and a throwing remote call leaves the DAO
                    // untouched.
                    remote.updateNonPointCoupon(coupon, userDataModel.level)
                        .let { local.updateFlyerCoupon(coupon, it) }
                }
                else -> {
                    remote.updateNonPointCoupon(coupon, userDataModel.level)
                        .let { local.updateNonPointCoupon(coupon, it) }
                }
            }
        } else throw NetworkUnavailableException()
    }

    override suspend fun removeFromMyBox(coupon: NonPointMemberCouponItem) {
        myBoxLocal.hasItemOfType(
            couponType = when (coupon) {
                is FlyerCouponItem -> MyBoxItem.CouponType.FLYER_COUPON
                else -> MyBoxItem.CouponType.APP_COUPON
            },
            barCode = coupon.campaignId.orEmpty(),
        )
    }

    override fun getMaintenanceInfo(): MaintenanceInfo? = maintenanceLocal.get()

    override suspend fun useCoupon(coupon: NonPointMemberCouponItem) {
        // The sync runs only for a verified user and a visible coupon; for example, an unverified
        // user skips it and goes on to the MyBox step without an exception, while a verified
        // non-member with a visible coupon gets NetworkUnavailableException.
        val needsReload = userDataModel.isVerified && coupon.isVisible
        if (needsReload) {
            if (userDataModel.isMember) {
                when (coupon) {
                    is FlyerCouponItem -> {
                        remote.updateNonPointCoupon(coupon, userDataModel.level)
                            .let { local.updateFlyerCoupon(coupon, it) }
                    }
                    else -> {
                        remote.updateNonPointCoupon(coupon, userDataModel.level)
                            .let { local.updateNonPointCoupon(coupon, it) }
                    }
                }
            } else throw NetworkUnavailableException()
        }
        // This step runs whether or not the sync ran, and a null campaign id or expiry date is
        // stored as an empty string.
        if (!coupon.isEnabled) {
            myBoxLocal.addItem(MyBoxItem(
                couponType = when (coupon) {
                    is FlyerCouponItem -> MyBoxItem.CouponType.FLYER_COUPON
                    else -> MyBoxItem.CouponType.APP_COUPON
                },
                couponCode = coupon.campaignId.orEmpty(),
                limitedAt = coupon.expiryDate.orEmpty(),
            ))
        }
    }

    /**
     * This query uses the same type mapping and campaign-id key that useCoupon writes with.
     */
    override fun observeMyBoxItems(coupon: NonPointMemberCouponItem): LiveData<List<MyBoxItem>> {
        return myBoxLocal.filterItems(
            couponType = when (coupon) {
                is FlyerCouponItem -> MyBoxItem.CouponType.FLYER_COUPON
                else -> MyBoxItem.CouponType.APP_COUPON
            },
            barCode = coupon.campaignId.orEmpty(),
        )
    }
}
