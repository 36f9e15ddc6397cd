/*
 * Builds a non-cancelable maintenance notice dialog. Its body is a data-bound layout filled from
 * the MaintenanceInfo in the fragment arguments, and its OK button reports back through
 * DialogResultClickListener with code 0.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MaintenanceInfoBinding as DialogAppCouponMaintenanceBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.MaintenanceInfo

/**
 * サーバーメンテナンスがあることを通知するダイアログです。
 * 必要とするBundleは次のキーから取り出されます。
 * "MAINTENANCE":[MaintenanceInfo] サーバーメンテナンス情報
 */
class MaintenanceDialogFragment : DialogFragment() {

    companion object {
        const val KEY_MAINTENANCE = "MAINTENANCE"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set on the fragment before the dialog is built, so back presses and outside taps do not
        // dismiss it.
        isCancelable = false
        val activity = requireActivity()
        return LdiDialogBuilder(activity, 0).apply {
            setTitle(R.string.coupon_maintenance_title)

            val binding = DialogAppCouponMaintenanceBinding.inflate(activity.layoutInflater).apply {
                // If the arguments or the key are missing, maintenanceInfo is bound as null.
                maintenanceInfo = arguments?.getParcelable(KEY_MAINTENANCE)
            }
            setContentBinding(binding)

            setPositiveButton(R.string.dialog_btn_ok, DialogResultClickListener(this@MaintenanceDialogFragment, 0))
        }.create()
    }
}
