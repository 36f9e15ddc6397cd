/*
 * Shows a special coupon's detail, backed by PointSpecialCouponDetailViewModel. onCreateView reads
 * the coupon and its state from the host activity's intent, pushes them into the view model and
 * loads the thumbnail with Glide. onViewCreated then subscribes to the view model's UI model,
 * events, loading flag and coupon state. When the request with ISSUE_FINISHED_REQUEST_CODE returns
 * RESULT_OK, the coupon is refreshed, and every resume logs a screen-view event.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics
import drawable.LoadingProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.PointSpecialCouponDetailBinding3 as FragmentPointSpecialCouponDetailBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.barcode.BrightnessController
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

/**
 * ポイント特別クーポン詳細
 */
class PointSpecialCouponDetailFragment : BaseSceneFragment() {

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    internal val viewModel by viewModels<PointSpecialCouponDetailViewModel>()

    internal lateinit var binding: FragmentPointSpecialCouponDetailBinding

    private val brightnessController: BrightnessController = BrightnessController()

    /**
     * Returning true from onLoadFailed marks the failure as handled, so Glide does not pass it to
     * the target. Returning false from onResourceReady lets Glide still set the image. Before
     * that, it raises the window brightness, but only while an activity is attached.
     */
    internal val imageLoadListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            return true
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            activity?.window?.let { brightnessController.raiseBrightness(it) }
            return false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_point_special_coupon_detail, container, false
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // This block runs only when the intent carries a "COUPON" extra; otherwise the view model
        // stays empty and no image loads. A missing "COUPON_STATE" extra is stored as null.
        coupon?.let { specialCoupon ->
            // ポイント特別クーポン状態
            val couponState = activity?.intent?.getParcelableExtra<CouponStateItem>("COUPON_STATE")
            viewModel.coupon.value = specialCoupon
            viewModel.couponState.value = couponState

            Glide.with(binding.badgeImage)
                .load(specialCoupon.thumbnailImage)
                .placeholder(LoadingProgressDrawable(binding.badgeImage.context))
                .error(R.drawable.ic_noimage_small)
                .into(binding.badgeImage)

            ViewCompat.setOnApplyWindowInsetsListener(
                binding.divider,
                CouponDetailInsetsAndResultListener(this, 0)
            )
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // If there is no coupon, the event is logged with an empty title.
        logFirebaseEventWithBuilder(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            SpecialOtameshiScreenLogger(coupon?.title.orEmpty())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed
        // rather than stacked again when the view is recreated.
        viewModel.detailUiModel.observe(viewLifecycleOwner, CouponDetailObserver(binding, 2))
        viewModel.saveMyboxEvent.observe(viewLifecycleOwner, EventObserver(PointSpecialCouponSelectAnalytics(this)))
        viewModel.removeMyboxEvent.observe(viewLifecycleOwner, EventObserver(PointSpecialCouponMyboxAnalytics(this)))
        viewModel.issueEvent.observe(viewLifecycleOwner, EventObserver(PointSpecialCouponMyBoxNavigation(this)))
        viewModel.barcodeEvent.observe(viewLifecycleOwner, EventObserver(PointSpecialRemoveDialogLambda(this)))
        viewModel.detailEvent.observe(viewLifecycleOwner, EventObserver(PointSpecialIssueDialogLambda(this)))
        viewModel.loading.observe(viewLifecycleOwner, PointSpecialCouponDetailObserver(this, 0))
        viewModel.validCouponState.observe(viewLifecycleOwner, PointSpecialCouponDetailObserver(this, 1))
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(ExceptionHandlerReference2(this)))
        // Results that child fragments post under "REQUEST_ISSUE" reach the listener only while
        // the view lifecycle is at least started.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_ISSUE",
            viewLifecycleOwner,
            CouponDetailInsetsAndResultListener(this, 0)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Nothing runs unless the code is ISSUE_FINISHED_REQUEST_CODE and the result is RESULT_OK.
        // The refresh is then launched on the view model, and it is skipped when no coupon is
        // loaded.
        when (requestCode) {
            ISSUE_FINISHED_REQUEST_CODE -> {
                if (Activity.RESULT_OK == resultCode) {
                    viewModel.coupon.value?.let { viewModel.launch { SpecialCouponRefresher(viewModel, it).refresh() } }
                }
            }
            else -> {
                // Do nothing.
            }
        }
    }

    /**
     * A getter, not a stored value: each access re-reads the "COUPON" extra. It returns null when
     * the fragment is detached or the extra is missing.
     */
    internal val coupon get() = activity?.intent?.getParcelableExtra<SpecialCouponItem>("COUPON")

    companion object {
        private const val ISSUE_FINISHED_REQUEST_CODE = 1
    }
}
