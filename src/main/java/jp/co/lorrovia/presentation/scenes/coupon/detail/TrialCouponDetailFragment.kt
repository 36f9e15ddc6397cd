/*
 * Shows a trial coupon's detail screen for the coupon passed in the host activity's intent under
 * "COUPON". onCreateView inflates the data-binding layout, gives the item to an activity-scoped
 * TrialCouponDetailViewModel and loads its thumbnail with Glide. onViewCreated then wires many
 * view-model streams and fragment-result keys to helper handler objects, and afterwards starts the
 * point-card and reduced-tax checks. Both view models are shared with the host activity, so their
 * state outlives this fragment's view.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import drawable.LoadingDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TrialCouponDetailBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.barcode.BrightnessController
import jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateViewModel
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch
import android.graphics.drawable.Drawable

class TrialCouponDetailFragment : BaseSceneFragment() {

    companion object {}

    /**
     * Re-read from the intent on every access, so it is null whenever the fragment has no activity
     * or the extra is missing.
     */
    internal val couponItem: TrialCouponItem? get() =
        activity?.intent?.getParcelableExtra<TrialCouponItem>("COUPON")

    /**
     * activityViewModels() scopes this to the host activity, so other fragments of that activity
     * get the same instance.
     */
    internal val trialViewModel: TrialCouponDetailViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: TrialCouponDetailBinding
    internal val reducedTaxViewModel: ReducedTaxRateViewModel by activityViewModels()
    private val brightnessHelper = BrightnessController()

    /**
     * A Glide listener that raises screen brightness once an image is shown.
     */
    internal val thumbnailListener = object : RequestListener<Drawable> {
        // Returning true tells Glide the failure is handled, so Glide does not itself pass the
        // failure on to the target.
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ) = true

        // Returning false lets Glide still put the drawable into the target as usual; the
        // brightness raise is only a side effect.
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ) = false.also {
            // Skipped when the fragment is no longer attached, since activity is then null.
            activity?.window?.let {
                brightnessHelper.raiseBrightness(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only request code 3 with RESULT_OK reloads; if couponState has no value yet, nothing
            // happens.
            requestCode == 3 && resultCode == Activity.RESULT_OK ->
                trialViewModel.couponState.value?.let { state ->
                    trialViewModel.launch { trialViewModel.loadCoupon(state) }
                }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trial_coupon_detail, container, false)
        // The fragment itself, not viewLifecycleOwner, is the binding's lifecycle owner.
        binding.lifecycleOwner = this
        binding.viewModel = trialViewModel
        // With no coupon in the intent, the view model gets no item, no thumbnail loads and no
        // insets listener is set.
        couponItem?.let { itemData ->
            trialViewModel.couponItem.value = itemData
            // While loading, a LoadingDrawable is shown; on failure, the ic_noimage_small drawable
            // is shown.
            Glide.with(binding.imageThird)
                .load(itemData.thumbnailImage)
                .placeholder(LoadingDrawable(binding.imageThird.context))
                .error(R.drawable.ic_noimage_small)
                .into(binding.imageThird)
            ViewCompat.setOnApplyWindowInsetsListener(binding.divider, CouponDetailInsetsAndResultListener(this, 2))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logs on every resume, not just the first; a missing title is sent as an empty string.
        logFirebaseEventWithBuilder(
            "screen_view",
            TrialOtameshiScreenLogger(couponName = couponItem?.title.orEmpty())
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // added again for each new view.
        trialViewModel.uiModelSource.observe(viewLifecycleOwner, CouponDetailObserver(binding, 4))

        trialViewModel.backEventSource.observe(
            viewLifecycleOwner,
            EventObserver(TrialCouponLoginNavigator(this))
        )

        trialViewModel.cancelEventSource.observe(
            viewLifecycleOwner,
            EventObserver(
                TrialCouponPointCardRegistrationAction(
                    this
                )
            )
        )

        // The lambda only forwards the event's value to a new ReducedTaxRateDialogLambda on each
        // event.
        reducedTaxViewModel.result.observe(viewLifecycleOwner, EventObserver { isReduced ->
            ReducedTaxRateDialogLambda(this).invoke(isReduced)
        })

        trialViewModel.removeEventSource.observe(
            viewLifecycleOwner,
            EventObserver(
                MyBoxTutorialNavigationLambda(
                    this
                )
            )
        )

        trialViewModel.detailEventSource.observe(
            viewLifecycleOwner,
            EventObserver(ShowReservationDialog(this))
        )

        trialViewModel.errorEventSource.observe(
            viewLifecycleOwner,
            EventObserver(CouponDetailDialogLambda(this))
        )

        trialViewModel.reserveEventSource.observe(
            viewLifecycleOwner,
            EventObserver(ShowReservationCompletionAction(this))
        )

        trialViewModel.purchaseEventSource.observe(viewLifecycleOwner, EventObserver(TrialCouponIssueLambda(this)))

        trialViewModel.shareEventSource.observe(
            viewLifecycleOwner,
            EventObserver(ShowIssueCompletionLambda(this))
        )

        trialViewModel.dialogEventSource.observe(
            viewLifecycleOwner,
            EventObserver(TrialCouponLoppiLinkLambda(this))
        )

        // myBoxCoupon and isProcessingSource are observed directly, without EventObserver, through
        // TrialCouponObserver with different integer arguments.
        trialViewModel.myBoxCoupon.observe(
            viewLifecycleOwner,
            TrialCouponObserver(this, 0)
        )

        trialViewModel.loadingEventSource.observe(
            viewLifecycleOwner,
            EventObserver(TrialCouponRemoveDialogLambda(this))
        )

        trialViewModel.finishEventSource.observe(viewLifecycleOwner, EventObserver(
            TrialCouponCloseLambda(this)
        ))

        trialViewModel.isProcessingSource.observe(viewLifecycleOwner, TrialCouponObserver(this, 1))

        trialViewModel.exceptionEvent.observe(viewLifecycleOwner, EventObserver(ExceptionHandlerReference(this)))
        // This and the reduced-tax check run after all observers are registered, so handlers
        // already exist when the requests start.
        trialViewModel.launch { trialViewModel.checkPointCard() }

        reducedTaxViewModel.checkReducedTaxRate()

        // Results are read from childFragmentManager, so only child fragments that use these
        // request keys reach these listeners.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_REDUCED_TAX_RATE", viewLifecycleOwner, TrialCouponResultListener(this, 0)
        )

        // Each key gets its own TrialCouponResultListener, with integer arguments 0, 1 and 2.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_ISSUE", viewLifecycleOwner, TrialCouponResultListener(this, 1)
        )
        childFragmentManager.setFragmentResultListener(
            "REQUEST_RESERVATION", viewLifecycleOwner, TrialCouponResultListener(this, 2)
        )
    }
}
