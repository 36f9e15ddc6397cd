/*
 * Hosts SevenChargeCaptureFragment as the whole content view and passes it the chargeBankType
 * extra from the launching intent.
 */
package jp.bravovel.calbeza.ui.charge

import android.os.Bundle

import jp.bravovel.calbeza.ui.BaseActivity

class SevenChargeCaptureActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, because on recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            val fragment = SevenChargeCaptureFragment()
            val bundle = Bundle()
            bundle.putString("chargeBankType", this.intent?.getStringExtra("chargeBankType"))
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss()
        }
    }
}
