/*
 * Bridges a row view's click to the alert callback held by its view holder.
 */
package jp.co.lorrovia.presentation.scenes.home.alert

import android.view.View
import jp.co.lorrovia.domain.scenes.home.entity.Alert

class AlertClickListener(
    private val holder: HomeAlertListAdapter.AlertViewHolder,
    private val item: Alert,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Passes on the alert and position captured when this listener was created.
        holder.onClickItem(item, position)
    }
}
