/*
 * Walks a CouponList from index 0 up to size minus one through get, advancing the position after
 * each read.
 */
package jp.co.lorrovia.presentation.scenes.coupon

/** [CouponList.iterator] 用の反復子 */
internal class CouponListIterator<T>(private val coupons: CouponList<T>) : Iterator<T> {

    /** 現在の位置 */
    private var position = 0

    override fun hasNext(): Boolean = position < coupons.size

    override fun next(): T = coupons[position++]
}
