/*
 * Backs the special coupon detail screen by combining member data, cached point data, the remote
 * coupon repository, the local coupon DAO and MyBox entries of type SPECIAL_COUPON keyed by the
 * coupon's note. In getCouponState, member data is refreshed, the remote state is fetched, local
 * caches are updated, and the DAO's view of that state is returned.
 */
package jp.co.lorrovia.domain.scenes.coupon.detail.model

import androidx.lifecycle.LiveData
import app.auth.MemberCardView
import app.config2.IntervalPresets.MainIntervals
import app.coupon4.CouponDao
import app.coupon4.CouponRepository
import app.coupon.source.SpecialCouponDataSource
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import app.mybox.MyBoxRepository
import app.viewmodel.PointLocalDataSource

class SpecialCouponDetailRepositoryImpl @Inject constructor(
    private val userDataModel: MemberCardView,
    private val local: CouponDao,
    private val remote: CouponRepository,
    private val pointLocal: PointLocalDataSource,
    private val myBoxLocal: MyBoxRepository,
) : SpecialCouponDataSource {

    override suspend fun getCouponState(item: SpecialCouponItem): CouponStateItem? {
        // The refresh happens before createdAt is read, and createdAt is then sent to the remote
        // call as the owner.
        userDataModel.refresh()
        val owner = userDataModel.createdAt
        val pointInfo = pointLocal.get()
        // A null remote result returns null before any point value, interval or MyBox entry is
        // changed.
        val metadata = remote.getSpecialCouponState(item, owner, pointInfo) ?: return null
        // The returned title and sortOrder are written to the point store only for coupons that
        // need verification.
        if (item.isVerifyRequired) pointLocal.setPointValue(metadata.title, metadata.sortOrder)
        // Both thirty-minute intervals are reset after every non-null remote result.
        with(local) {
            resetInterval(MainIntervals.thirtyMinuteInterval)
            resetInterval(MainIntervals.thirtyMinuteRetryInterval)
        }
        // The entry is built from the item's note and the metadata's category, description and
        // subtitle, each replaced by an empty string when null.
        myBoxLocal.deleteItem(MyBoxItem(
            couponType = MyBoxItem.CouponType.SPECIAL_COUPON,
            couponCode = item.note.orEmpty(),
            requestNo = metadata.category.orEmpty(),
            dealId = metadata.description.orEmpty(),
            limitedAt = metadata.subtitle.orEmpty(),
        ))
        return local.getSpecialCouponState(metadata, item)
    }

    override suspend fun addCoupon(item: SpecialCouponItem) {
        myBoxLocal.hasItemOfType(
            couponType = MyBoxItem.CouponType.SPECIAL_COUPON,
            barCode = item.note.orEmpty(),
        )
    }

    override suspend fun removeCoupon(item: SpecialCouponItem) {
        myBoxLocal.addItem(MyBoxItem(
            couponType = MyBoxItem.CouponType.SPECIAL_COUPON,
            couponCode = item.note.orEmpty(),
            limitedAt = item.expiryDate.orEmpty(),
        ))
    }

    override fun observeMyBoxItems(coupon: SpecialCouponItem): LiveData<List<MyBoxItem>> {
        return myBoxLocal.filterItems(
            couponType = MyBoxItem.CouponType.SPECIAL_COUPON,
            barCode = coupon.note.orEmpty(),
        )
    }
}
