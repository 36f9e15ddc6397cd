/*
 * A fragment with no view that receives dialog results. Request code 50001 with RESULT_OK finishes
 * the host activity, and every other result is ignored.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

class SelfPayDialogHelperFragment : Fragment() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 50001 && resultCode == Activity.RESULT_OK) {
            val activity = requireActivity()
            // The activity reports RESULT_CANCELED to its caller even though the dialog returned
            // OK.
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

    companion object
}
