/*
 * Runs the barcode scanning screen while shopping with self-pay: it builds the toolbar, a
 * horizontal list of basket items, a WebView loaded from an asset HTML file, and the scanner set
 * up by the base class. After the view exists it observes scan results, errors, torch changes,
 * completion beeps and basket changes from a view model scoped to the activity. The host activity
 * receives the end of scanning through BarcodeScanCallbacks; the listener is cast in onAttach and
 * cleared in onDetach.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.client.android.BeepManager
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SelfPayScanItemBarcodeBinding2
import jp.co.lorrovia.presentation.scenes.barcode.BarcodeScanFragment
import jp.co.lorrovia.presentation.scenes.coupon.used.UsedCouponChangeObserver
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.SelfPayShoppingActivity
import jp.co.lorrovia.utils.EventObserver
import jp.co.lorrovia.utils.HtmlUtils
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

/**
 * セルフ決済のバーコードスキャン画面用 Fragment.
 */
class SelfPayScanItemBarcodeFragment : BarcodeScanFragment() {

    // region Callback

    /** ホスト側へのコールバック */
    interface BarcodeScanCallbacks {
        /**
         * Called when the action button is pressed; the host decides which screen follows.
         */
        fun onScanFinished()
    }

    // endregion

    // region 定数

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // endregion

    // region インスタンス参照

    /** DataBinding */
    lateinit var binding: SelfPayScanItemBarcodeBinding2

    /** ViewModel */
    val viewModel: SelfPayScanItemBarcodeViewModel by activityViewModels()

    /** Adapter */
    lateinit var adapter: BasketItemAdapter

    /** ホスト側のコールバック */
    private var listener: BarcodeScanCallbacks? = null

    /** Beep音再生用 */
    lateinit var beepManager: BeepManager

    /**
     * Lazy, and it reads binding, so the first access must come after onCreateView has assigned
     * binding.
     */
    private val navigator: NavController by lazy {
        Navigation.findNavController(
            binding.root
        )
    }

    // endregion

//region Override (Fragment)
    /** [BarcodeScanFragment.onAttach]をオーバライド */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement BarcodeScanCallbacks, the safe cast leaves listener null
        // and the action button does nothing.
        listener = context as? BarcodeScanCallbacks
    }

    /** [BarcodeScanFragment.onCreateView]をオーバライド */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        binding = DataBindingUtil.inflate<SelfPayScanItemBarcodeBinding2>(
            inflater,
            R.layout.fragment_self_pay_scan_item_barcode,
            container,
            false
        ).apply {
            // Using the view lifecycle stops LiveData bound in the layout from updating once the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SelfPayScanItemBarcodeFragment.viewModel
        }
        // toolbarの動作を指定
        binding.toolbar.apply {
            visibility = View.VISIBLE
            // When checkoutInfo is null the toolbar shows no title.
            title = viewModel.basketRepository.checkoutInfo?.storeName
            inflateMenu(R.menu.menu_selfpay)
            // An anonymous function is used so that return true exits the listener; any other menu
            // item returns false and is left unhandled.
            setOnMenuItemClickListener(fun(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.abolish_payment -> {
                        viewModel.abolishPayment()
                        return true
                    }
                }
                return false
            })
            // If getDrawable returns null, the tint is skipped and the navigation icon is cleared.
            navigationIcon = requireContext()
                .getDrawable(R.drawable.ic_header_close)?.apply {
                    setTint(ContextCompat.getColor(requireContext(), R.color.grayScale50))
                }
            setNavigationOnClickListener {
                // 退店確認ダイアログを表示する
                (activity as? SelfPayShoppingActivity)?.showAskLeaveDialog()
            }
        }
        binding.actionButton.setOnClickListener {
            // スキャンを終えてカートへ進む
            listener?.onScanFinished()
        }

        // Adapterを生成
        val basketItemLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.itemList.layoutManager = basketItemLayoutManager
        adapter = BasketItemAdapter(requireContext())
        binding.itemList.adapter = adapter

        // WebView
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        // Declared var because the body is replaced when the repository supplies a parameter.
        var html = HtmlUtils.readAssetFile(requireContext(), "selfpay_barcode_reader.html")
        // 取得できた値があればHTMLに埋め込む
        val color = viewModel.basketRepository.getHtmlParameter()
        if (color != null) {
            html = HtmlUtils.replaceBody(html, color)
        }
        // With a null base URL, the page is loaded from the string with its encoding set to UTF-8.
        binding.webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null)

        setupBarcodeView(binding.barcodeScanner, savedInstanceState)
        // The basket is reloaded on every view creation; its observer is registered later in
        // onViewCreated and then receives the latest value.
        viewModel.reloadBasketItems()

        // Beep
        beepManager = BeepManager(requireActivity())
        return binding.root
    }

    /** [BarcodeScanFragment.onDetach]をオーバライド */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /** [BarcodeScanFragment.onResume]をオーバライド */
    override fun onResume() {
        super.onResume()
        // WebView timers are process-wide, so this also resumes timers that other WebViews had
        // paused.
        binding.webView.resumeTimers()
        // ログ送信
        when {
            // カートが空
            viewModel.basketItems.value.isNullOrEmpty() -> {
                sendFirebaseAnalyticsEvent("screen_view") {
                    param("screen_name", "selfpay_scan_init")
                }
            }
            // カートに商品あり
            true -> {
                sendFirebaseAnalyticsEvent("screen_view") {
                    param("screen_name", "selfpay_scan")
                }
            }
        }
    }

    /** [BarcodeScanFragment.onViewCreated]をオーバライド */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initScanner()
        barcodeViewModel.apply {
            // Each scan result is handed to a BarcodeResultHandler that holds this fragment.
            barcodeResult.observe(viewLifecycleOwner, EventObserver(BarcodeResultHandler(this@SelfPayScanItemBarcodeFragment)))
        }

        viewModel.apply {
            errors.observe(viewLifecycleOwner, EventObserver {
                AlertDialog.Builder(requireContext())
                    .setMessage(it.toString())
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            })
            successEvents.observe(viewLifecycleOwner, EventObserver {
                // The Boolean carried by the event switches the scanner's torch on or off.
                binding.barcodeScanner.barcodeView.setTorch(it)
            })

            completeEvents.observe(viewLifecycleOwner, EventObserver {
                beepManager.playBeepSoundAndVibrate()
            })
            basketItems.observe(
                viewLifecycleOwner,
                UsedCouponChangeObserver(this@SelfPayScanItemBarcodeFragment, 10)
            )
        }
    }
//endregion

    /** スキャナーを初期状態 (ライト消灯) にする */
    private fun initScanner() {
        // Runs each time the view is created, so the light starts off even if it was on before the
        // view was recreated.
        barcodeView.setTorchOff()
    }
}
