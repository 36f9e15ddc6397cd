/*
 * Adapts one (Any?) -> Unit callback into a LiveData Observer tagged with an integer id. For every
 * id, including negatives and ids above 19, the observed value is passed unchanged to that
 * callback once. The id only selects the run receiver: CouponTagFragment for 0 to 2,
 * CouponFragment for 3 to 9, none for 10 to 18, and SceneConstants for 19 and all other ids.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.lifecycle.Observer

internal class IdDispatchObserver(val id : Int, val lambda: (Any?) -> Unit) : Observer<Any> {
    override fun onChanged(value: Any) {
        // The callback is a function value captured from the constructor, so the receiver that run
        // sets is not visible inside it. Every branch therefore has the same effect.
        when (id) {
            0 -> {
                CouponTagFragment.run {
                    lambda(value)
                }
            }
            1 -> {
                CouponTagFragment.run {
                    lambda(value)
                }
            }
            2 -> {
                CouponTagFragment.run {
                    lambda(value)
                }
            }
            3 -> {
                CouponFragment.run {
                    lambda(value)
                }
            }
            4 -> {
                CouponFragment.run {
                    lambda(value)
                }
            }
            5 -> {
                CouponFragment.run {
                    lambda(value)
                }
            }
            6 -> {
                CouponFragment.run {
                    lambda(value)
                }
            }
            7 -> {
                CouponFragment.run {
                    lambda(value)
                }
            }
            8 -> {
                CouponFragment.run {
                    lambda(value)
                }
            }
            9 -> {
                CouponFragment.run {
                    lambda(value)
                }
            }
            // Ids 10 to 18 call the callback directly, which has the same effect as the scoped
            // branches.
            10 -> {
                lambda(value)
            }
            11 -> {
                lambda(value)
            }
            12 -> {
                lambda(value)
            }
            13 -> {
                lambda(value)
            }
            14 -> {
                lambda(value)
            }
            15 -> {
                lambda(value)
            }
            16 -> {
                lambda(value)
            }
            17 -> {
                lambda(value)
            }
            18 -> {
                lambda(value)
            }
            19 -> {
                SceneConstants.run {
                    lambda(value)
                }
            }

            else -> {
                SceneConstants.run {
                    lambda(value)
                }
            }
        }
    }
}
