/*
 * Shows the detail of a special coupon that the hosting activity received in its intent under
 * "COUPON" and "COUPON_STATE". onCreateView copies those extras into the view model and loads the
 * thumbnail. onViewCreated then observes the view model's LiveData and one-shot events, and turns
 * them into snackbars, progress on the host activity, coupon-list refreshes, and the barcode image
 * with its use period. Brightness is raised once the barcode image is ready. Coupon issuing starts
 * from an activity result with request code 1, and results under "REQUEST_ISSUE" are passed to two
 * listeners.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import drawable.LawsonProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SpecialCouponDetailBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.barcode.BrightnessController
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class SpecialCouponDetailFragment : BaseSceneFragment() {

    internal val viewModel: SpecialCouponDetailViewModel by viewModels()
    internal lateinit var binding: SpecialCouponDetailBinding
    /**
     * Re-reads the activity intent on every access; it is null when there is no activity, no
     * extra, or an extra of another type.
     */
    internal val couponItem: SpecialCouponItem?
        get() = activity?.intent?.getParcelableExtra<Parcelable>("COUPON") as? SpecialCouponItem

    companion object {}

    private val barcodeHelper = BrightnessController()
    /**
     * Observes loading of the barcode image into imageView; only a successful load raises the
     * window brightness.
     */
    internal val glideListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning true marks the failure as handled, so Glide does not pass it on to the
            // target.
            return true
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            activity?.window?.let { barcodeHelper.raiseBrightness(it) }
            // Returning false lets Glide go on and set the drawable into the image view.
            return false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes, cancelled results and a missing coupon all leave the coupon
        // unissued.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            viewModel.coupon.value?.let {
                // couponIssue runs in the view model's coroutine scope.
                viewModel.launch {
                    viewModel.couponIssue(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_special_coupon_detail,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Without a "COUPON" extra the view model stays empty, and neither the thumbnail nor the
        // inset listener is set up.
        when (val item = couponItem) {
            null -> {
            }
            else -> {
                val couponStateItem = activity?.intent?.getParcelableExtra<Parcelable>("COUPON_STATE") as? CouponStateItem
                // The reminder snackbar and the date text read these values later; a missing
                // "COUPON_STATE" leaves couponState null.
                viewModel.coupon.value = item
                viewModel.couponState.value = couponStateItem
                Glide.with(binding.thumbnailImage)
                    .load(item.thumbnailImage)
                    .placeholder(LawsonProgressDrawable(binding.thumbnailImage.context))
                    .error(R.drawable.ic_noimage_small)
                    .into(binding.thumbnailImage)
                // On API 23 and above the divider's height becomes the top system-window inset; a
                // zero inset keeps the layout height. The insets are returned as they are, so
                // other views still receive them.
                ViewCompat.setOnApplyWindowInsetsListener(binding.divider) { view, insets ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val top = insets.systemWindowInsetTop
                        if (top > 0) {
                            view.layoutParams.height = top
                        }
                    }
                    insets
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The coupon title is logged as the screen name, or an empty string if there is no coupon.
        logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, couponItem?.title ?: "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The UI model is rebuilt from viewModel.screenUiModel() rather than from the emitted
        // value.
        viewModel.screenState.observe(viewLifecycleOwner) { binding.setCouponDetail(viewModel.screenUiModel()) }

        viewModel.confirmUse.observe(viewLifecycleOwner, EventObserver {
            if (viewModel.loadingState.value == true) return@EventObserver

            Snackbar.make(
                binding.root,
                resources.getString(R.string.coupon_select_confirm),
                Snackbar.LENGTH_LONG
            ).show()
        })

        viewModel.alreadyUsed.observe(viewLifecycleOwner, EventObserver {
            if (viewModel.loadingState.value == true) return@EventObserver

            Snackbar.make(
                binding.root,
                resources.getString(R.string.cannot_use_without_issue_of_coupon),
                Snackbar.LENGTH_LONG
            ).show()
        })

        // The coupon list is refreshed before the loading check, so it refreshes even while
        // loading; only the snackbar is skipped.
        viewModel.reminder.observe(viewLifecycleOwner, EventObserver {
            (activity as? SpecialCouponDetailActivity)?.refreshCoupons()

            if (viewModel.loadingState.value == true) return@EventObserver

            val coupon = viewModel.coupon.value ?: return@EventObserver
            // Only the start of the use term, as yyyy.MM.dd, goes into the reminder message. Without
            // an issued state the coupon's own date is used; with neither the date is empty.
            val useStart = viewModel.couponState.value?.useStartDate ?: coupon.date
            val date = useStart?.let { SimpleDateFormat("yyyy.MM.dd", Locale.JAPAN).format(it) }.orEmpty()
            val message = getString(R.string.schedule_notification_completed,
                                    date, coupon.title)

            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        })

        viewModel.couponSelect.observe(viewLifecycleOwner, EventObserver {
            // クーポン一覧更新
            (activity as? SpecialCouponDetailActivity)?.refreshCoupons()
        })

        // Issue-selection events are handled by IssueCouponLambda, which holds this fragment.
        viewModel.issueSelect.observe(viewLifecycleOwner, EventObserver(IssueCouponLambda(this)))

        // Only true shows the host's progress; false or null hides it.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                (activity as? SpecialCouponDetailActivity)?.showProgress()
            } else {
                (activity as? SpecialCouponDetailActivity)?.hideProgress()
            }
        })

        // Each new coupon detail reloads the barcode image, centre-cropped, and rewrites the use
        // period.
        viewModel.couponDetail.observe(viewLifecycleOwner, Observer {
            // The barcode image is drawn from the barcode itself by the app's barcode model loader.
            Glide.with(binding.imageView)
                .setDefaultRequestOptions(RequestOptions().centerCrop())
                .load(it)
                .addListener(glideListener)
                .into(binding.imageView)

            // Both ends of the period come from couponState, to the minute; a missing date leaves
            // its side empty, so with no state the text is " - ".
            val dateEneMinute = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.JAPAN)
            val state = viewModel.couponState.value
            val start = state?.useStartDate?.let { date -> dateEneMinute.format(date) }.orEmpty()
            val end = state?.useEndDate?.let { date -> dateEneMinute.format(date) }.orEmpty()
            binding.dateText.text = "$start - $end"
        })

        // Errors go to the base scene's handleError.
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            handleError(it)
        })

        val requestKey = "REQUEST_ISSUE"
        // A bundle with "result_issue" set to true closes the host activity; if the key is
        // missing, getBoolean reads false.
        val issueResultListener = FragmentResultListener { daialogTag, bundle ->
            //ダイアログがcloseした際に動く処理
            if (requestKey == daialogTag && bundle.getBoolean("result_issue")) {
                //確認画面でOKを押した場合
                activity?.finish()
            }
        }
        // The issue confirmation (SpecialCouponConfirmDialogFragment) answers with the button it
        // got ("RESULT_WITCH"); OK issues the coupon.
        val confirmResultListener = CouponDetailInsetsAndResultListener(this, 1)
        // Only one listener can be registered per key, so this single registration forwards each
        // result to both handlers in turn. It is tied to the view's lifecycle, and the confirm
        // handler still runs after the issue handler has called finish.
        childFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { key, bundle ->
            issueResultListener.onFragmentResult(key, bundle)
            confirmResultListener.onFragmentResult(key, bundle)
        }
    }
}
