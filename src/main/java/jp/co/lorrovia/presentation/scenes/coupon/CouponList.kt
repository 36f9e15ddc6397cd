/*
 * Read-only indexed collection whose iteration is built from get and size alone.
 */
package jp.co.lorrovia.presentation.scenes.coupon

/** インデックスで要素を取得できる読み取り専用のコレクション */
interface CouponList<T> : Collection<T> {
    operator fun get(index: Int): T

    override fun iterator(): Iterator<T> = CouponListIterator(this)
}
