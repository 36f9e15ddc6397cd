/*
 * Hosts the crew barcode scan flow. It reads id_type, name_jpn and name_en from the launching URL
 * and passes them to the start destination of the age-verify nav graph. It also tracks the camera
 * permission: once a permission result has arrived, each resume asks again if the camera is still
 * denied, unless the permission error dialog is showing. A denial adds that dialog and hands it
 * finish as its callback. Closing the scan finishes the activity.
 */
package jp.co.lorrovia.presentation.scenes.ageverify

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import com.journeyapps.barcodescanner.CaptureManager
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RootLayoutBinding as ActivityAgeVerifyBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase
import kotlin.collections.getOrNull

/**
 * 従業員バーコードスキャン画面のActivity
 *
 */
class CrewBarcodeScanActivity : ActivityBase(), CrewBarcodeScanFragment.ScanCallback2 {
    private val navController by lazy {
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    /**
     * Set only in onRequestPermissionsResult; until then, onResume never requests the camera
     * permission.
     */
    private var permissionRequested = false

    companion object;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityAgeVerifyBinding>(this, R.layout.activity_age_verify)
                .apply { lifecycleOwner = this@CrewBarcodeScanActivity }

        window.apply {
            statusBarColor = ContextCompat.getColor(this@CrewBarcodeScanActivity, R.color.grayScale900)
            decorView.apply {
                // Zero clears every system UI visibility flag, so any light-status-bar or
                // fullscreen flag set by the theme is dropped.
                systemUiVisibility = 0
            }
        }

        // IntentのURLのクエリパラメータをFragmentへ渡す
        val url = intent.getParcelableExtra<Uri>("PARAMS_URL")
        val args = bundleOf(
            "ID_TYPE" to url?.getQueryParameter("id_type"),
            "ID_NAME_JPN" to url?.getQueryParameter("name_jpn"),
            "ID_NAME_EN" to url?.getQueryParameter("name_en")
        )
        // Setting the graph with args passes the query values to the start destination (the
        // layout's host has no graph yet). A missing URL or parameter arrives as null.
        navController.setGraph(R.xml.nav_age_verify, args)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun onScanClosed() {
        finish()
    }

    override fun onResume() {
        super.onResume()

        if (permissionRequested) {
            val previous = supportFragmentManager.findFragmentByTag("PERMISSION_ERROR")
            // Skips the request while the permission error dialog is attached, so the user is not
            // asked again behind it.
            if (previous?.isAdded != true) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CAMERA),
                        CaptureManager.getCameraPermissionReqCode()
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CaptureManager.getCameraPermissionReqCode() -> {
                permissionRequested = true
                // An empty result array, as delivered when the request is interrupted, yields null
                // here and shows no dialog.
                val result = grantResults.getOrNull(0)
                if (result != null && result != PackageManager.PERMISSION_GRANTED) {
                    val fragment = PermissionDialogFragment(::finish)
                    // commitAllowingStateLoss lets the dialog be added even after the activity
                    // state has been saved, at the cost of possibly losing it on restore.
                    supportFragmentManager.beginTransaction()
                        .add(fragment, "PERMISSION_ERROR")
                        .commitAllowingStateLoss()
                }
            }
        }
    }
}
