/*
 * Forwards a click on a coupon cell to the holder's callback, along with the item and the adapter
 * position captured when the cell was bound.
 */
package jp.co.lorrovia.presentation.scenes.home.trialcoupon

import android.view.View
import jp.co.lorrovia.presentation.scenes.home.trialcoupon.TrialCouponAdapter.TrialCouponViewHolder

class TrialCouponClickListener(
            private val holder: TrialCouponViewHolder,
            private val item: HomeTrialCouponItem,
            private val position: Int
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                holder.onClickItem.invoke(item, position)
            }
        }
