/*
 * Shows one app-only coupon read from the host activity's intent and drives the screen from the
 * view model's LiveData and one-shot events. On view creation it subscribes to every event, then
 * stores the coupon in the view model. In a single coroutine it runs the maintenance check and
 * then issues the coupon. Each coupon status change asks the activity-scoped reduced-tax-rate view
 * model to re-check. That result, and the fragment results of child dialogs, come back through
 * separate listeners. A RESULT_OK for request 1 in onActivityResult re-reads the coupon and passes
 * it to NonPointCouponSaveLambda.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CouponDetailBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateViewModel
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

/**
 * アプリ限定クーポン詳細。The coupon comes from the host activity's "COUPON" extra; its barcode is
 * made from the coupon itself, and the buttons clip it to My Box, remove it, open My Box or the
 * login.
 */
class AppCouponDetailFragment : BaseSceneFragment() {

    lateinit var binding: CouponDetailBinding

    val viewModel: AppCouponDetailViewModel by viewModels()

    /**
     * Activity-scoped, so the instance is shared with other fragments of the same activity. It is
     * kept as a Lazy and read through value, which creates it on first use.
     */
    val reducedTaxRateViewModel: Lazy<ReducedTaxRateViewModel> = activityViewModels()

    /** Null when the host activity was started without a coupon. */
    val coupon: NonPointMemberCouponItem?
        get() = activity?.intent?.getParcelableExtra<Parcelable>("COUPON") as? NonPointMemberCouponItem

    /** Hides the progress once the barcode image is drawn, or failed to load. */
    val glideListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            // Clears loading on failure too, so a barcode that cannot load does not leave the
            // progress showing.
            viewModel._loadingLiveData.value = false
            // Returning false lets Glide go on with its normal handling of the target, such as
            // showing any error placeholder.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            viewModel._loadingLiveData.value = false
            // False lets Glide set the drawable into the image view itself.
            return false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_coupon_detail, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // The setter, not the binding's public field of the same name: only it asks for a rebind.
            combinedLiveData.observe(viewLifecycleOwner, Observer { binding.setCouponDetail(it) })
            // The status value is not used. Any change simply reruns the tax-rate check, and its
            // outcome arrives through the result observed below.
            couponStatusLiveData.observe(viewLifecycleOwner, Observer { reducedTaxRateViewModel.value.checkReducedTaxRate() })
            showDetail.observe(viewLifecycleOwner, EventObserver(NavigateToLoginLambda(this@AppCouponDetailFragment)))
            showSelect.observe(viewLifecycleOwner, EventObserver(AppCouponMyBoxNavLambda(this@AppCouponDetailFragment)))
            showRemind.observe(viewLifecycleOwner, EventObserver(SelectContentItemLambda(this@AppCouponDetailFragment)))
            showError.observe(viewLifecycleOwner, EventObserver(AppCouponErrorDialogLambda(this@AppCouponDetailFragment)))
            dismiss.observe(viewLifecycleOwner, EventObserver(AppCouponRemoveDialogLambda(this@AppCouponDetailFragment)))
            // The coupon server is under maintenance: its message is shown and the screen closes.
            maintenanceInfo.observe(viewLifecycleOwner, EventObserver { info ->
                showMessageDialog(getString(R.string.coupon_maintenance_title), info.message ?: getString(R.string.dialog_maintenance_message), { _, _ -> activity?.finish() })
            })
            // Failures outside the dialog-specific events are routed through CouponErrorHandler.
            exceptionLiveData.observe(viewLifecycleOwner, EventObserver(CouponErrorHandler(this@AppCouponDetailFragment)))
        }
        reducedTaxRateViewModel.value.result.observe(viewLifecycleOwner, EventObserver(ReducedTaxRateLambda(this)))
        // Registered on the child fragment manager, so only results that child fragments set under
        // these keys reach it. Index 0 goes with the reduced-tax-rate request and 1 with
        // maintenance.
        childFragmentManager.setFragmentResultListener("REQUEST_REDUCED_TAX_RATE", viewLifecycleOwner, AppCouponResultListener(this, 0))
        childFragmentManager.setFragmentResultListener("REQUEST_MAINTENANCE", viewLifecycleOwner, AppCouponResultListener(this, 1))

        // Without a coupon the observers stay registered, but no maintenance check or issue
        // request is made.
        val item = coupon ?: return
        viewModel._couponLiveData.value = item
        // Both calls share one coroutine, so issueCoupon starts only after maintenanceCheck
        // returns and does not run if the check throws.
        viewModel.launch {
            viewModel.maintenanceCheck()
            issueCoupon(viewModel, item)
        }
    }

    /** Request 1 is the remove confirmation of [AppCouponRemoveDialogLambda]. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result acts. A cancel or any other request code is ignored.
        if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK) {
            // The coupon is read again from the intent rather than from the view model's copy.
            val item = coupon ?: return
            viewModel.launch { NonPointCouponSaveLambda(viewModel, item) }
        }
    }
}
