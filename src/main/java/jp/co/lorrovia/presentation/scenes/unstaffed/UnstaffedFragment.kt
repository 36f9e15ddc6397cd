/*
 * Shows a QR code fetched by an activity-scoped view model, switching the screen between a loading
 * state, a network-error state and a status state. On attach it watches the activity's ON_CREATE
 * to send the user to the tutorial and finish the activity when the tutorial has not been shown.
 * Each resume checks connectivity and, if online, shows the progress bar, disables the close
 * button, cancels the timer and requests a code half the display width wide. Errors, result codes
 * and the QR image from the view model go to observers built with this fragment. The internal
 * methods hide loading, stop the timer, refetch or undo the brightness override.
 */
package jp.co.lorrovia.presentation.scenes.unstaffed

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.Navigation
import java.util.Timer
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.UnstaffedBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.coupon.used.UsedCouponChangeObserver
import jp.co.lorrovia.presentation.scenes.unstaffed.viewmodel.UnstaffedViewModel
import jp.co.lorrovia.utils.DeviceUtils
import jp.co.lorrovia.utils.EventObserver

/**
 * QRコード画面のフラグメント
 */
class UnstaffedFragment : BaseSceneFragment() {

    /**
     * Null until assigned; every use goes through ?. so a missing timer is skipped.
     */
    internal var timer: Timer? = null
    lateinit var binding: UnstaffedBinding
    /**
     * Scoped to the activity, so the instance outlives this fragment's view and is shared with
     * other fragments of the same activity.
     */
    internal val viewModel: UnstaffedViewModel by activityViewModels()
    /**
     * Brightness that restoreBrightness writes back; 0f until assigned.
     */
    internal var originalBrightness = 0f
    /**
     * True while the window brightness is overridden; set through brightnessChanged, and cleared
     * by restoreBrightness.
     */
    private var brightnessOverridden: Boolean = false

    /**
     * Assigned in onAttach and registered on the activity lifecycle, not the fragment's.
     */
    lateinit var lifecycleObserver: LifecycleObserver

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreated() {
                // Removed on its first event so the tutorial check runs once per attach.
                activity?.lifecycle?.removeObserver(this)
                // Continues only when isTutorialShown() returns false.
                viewModel.model.isTutorialShown().takeIf {
                    it.not()
                }?.run {
                    // チュートリアル画面へ遷移する
                    Navigation.findNavController(requireActivity(), R.id.navHostFragment).navigate(R.id.action_UnstaffedFragment_to_unstaffedTutorialActivity)
                    // Finishing the host activity removes this screen once the tutorial activity
                    // has been started.
                    requireActivity().finish()
                }
            }
        }
        // An observer added after ON_CREATE still receives it, because lifecycle observers are
        // brought up to the current state.
        activity?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unstaffed, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner so the observers are dropped with the view and not duplicated
        // when it is recreated.
        viewModel.errorEvent.observe(this.viewLifecycleOwner, EventObserver(UnstaffedErrorHandler(this)))
        viewModel.resultCode.observe(this.viewLifecycleOwner, EventObserver(UnstaffedRefreshHandler(this)))
        viewModel.qrCodeImage.observe(this.viewLifecycleOwner, UsedCouponChangeObserver(this, 23))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen fetches a fresh code.
        startQrScanIfOnline()
    }


    /**
     * ネットワークがオンラインの場合QRコード化処理を実行します。
     */
    private fun startQrScanIfOnline() {
        // When offline, show the error state and skip the fetch.
        if (DeviceUtils.isNetworkConnected(requireContext()).not()) {
            showNetworkError()
            return
        }
        val outMetrics = DisplayMetrics()
        // Fills outMetrics with the display size in pixels.
        requireActivity().windowManager.defaultDisplay.getMetrics(outMetrics)
        with(binding) {
            progressBar.visibility = View.VISIBLE
            closeIcon.apply {
                isClickable = false
            }
            // タイマーを停止する
            timer?.cancel()
        }
        // Requests a code half the display width; a 1080-pixel-wide display gives 540.
        viewModel.loadQrCode(outMetrics.widthPixels / 2)
    }

    /**
     * Whether the window brightness is overridden for the QR code; restoreBrightness undoes it.
     */
    internal var brightnessChanged: Boolean
        get() = brightnessOverridden
        set(value) {
            brightnessOverridden = value
        }

    /**
     * The QR code has arrived: loading ends, so the close button works again.
     */
    internal fun showQrCode() {
        hideLoading()
    }

    /**
     * QRコードを再取得します。
     */
    internal fun refresh() {
        startQrScanIfOnline()
    }

    /**
     * ステータス表示の前準備として、読み込み表示とタイマーを止めます。
     */
    internal fun prepareStatusView() {
        hideLoading()
        // Cancelling is repeatable: ?. skips a null timer and Timer.cancel may be called more than
        // once.
        timer?.cancel()
    }

    /**
     * ステータス表示を確定し、明るさの強制上書きを解除します。
     */
    internal fun showStatusView() {
        restoreBrightness()
    }

    /**
     * 通信エラーをネットワークエラー表示として扱います。
     */
    internal fun handleWrappedException() {
        showNetworkError()
    }

    /**
     * ネットワークエラーが発生した場合に表示する表示切り替えを実施します。
     */
    private fun showNetworkError() {
        with(binding) {
            // Re-enables the close button that startQrScanIfOnline disabled.
            hideLoading()
            statusIcon.visibility = View.INVISIBLE
            // Of the three icons, only the close icon stays visible in the error state.
            closeIcon.visibility = View.VISIBLE
            qrIcon.visibility = View.INVISIBLE
            titleText.text = resources.getText(R.string.unstaffed_qrcode_network_error)
            messageText.text = resources.getText(R.string.unstaffed_qrcode_message02)
        }

        // 明るさの強制上書きを解除
        restoreBrightness()
    }

    /**
     * プログレスバーを非表示にします。
     */
    private fun hideLoading() {
        with(binding) {
            progressBar.visibility = View.INVISIBLE
            closeIcon.apply {
                isClickable = true
            }
        }
    }

    /**
     * 明るさの強制上書きを解除します。
     */
    private fun restoreBrightness() {
        if (brightnessOverridden) {
            // Also clears FLAG_SECURE on the window before restoring the brightness.
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            val requireActivity = this.requireActivity()
            val window = requireActivity.window
            val layoutAttrs = window.attributes
            // 明るさ更新前の明るさを復元
            layoutAttrs.screenBrightness = originalBrightness
            window.attributes = layoutAttrs
            // Cleared so later calls do nothing until the override is set again.
            brightnessOverridden = false
        }
    }

    companion object {
        const val INITIAL_CODE = 0
    }

}
