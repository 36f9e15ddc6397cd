/*
 * Shows the point card selection screen for LID registration and sends the user on once a card is
 * chosen, skipped or abandoned. The fragment-scoped viewModel loads the cards and raises one-shot
 * events; onViewCreated turns each event into a list update, a retry dialog, a web launch or a
 * next step. Each dialog reports back through onActivityResult under a request code, which either
 * retries the failed call or goes on. Going on always passes through proceedToNext, whose branch
 * depends on isPending in the activity-shared belraRixViewModel; checkZalnoriaAndProceed sets that
 * flag first.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import app.dialog2.TextDialogFragment
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RecyclerBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.logScreenEvent
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixActivity
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel2
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.webview.BrateTecRegisterContract
import jp.co.lorrovia.presentation.scenes.webview.BrateTecRegisterWebViewParams
import jp.co.lorrovia.utils.DeviceUtils2
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

/**
 * LID dポイントカード選択画面
 *
 */
class LidDPointCardSelectionFragment : BaseSceneFragment() {

    /**
     * Scoped to this fragment; it holds the card lists, the selection and every event observed
     * below.
     */
    val viewModel: LidDPointCardSelectionViewModel by viewModels()

    /**
     * Scoped to the host activity, so isPending and transitionFlow are shared with the other
     * fragments of that activity.
     */
    val belraRixViewModel: BelraRixLoadingViewModel2 by activityViewModels()

    private lateinit var binding: RecyclerBinding

    /**
     * Holds the selectable cards between a header and a footer whose button registers the current
     * selection.
     */
    private val topSection = Section().apply {
        setHeader(LidDPointCardSelectionHeaderItem())

        // decide runs before the tap is logged; its outcome comes back later as completeEvent or
        // updateItemError.
        setFooter(LidDPointCardSelectionFooterItem {
            viewModel.decide()
            logFirebaseEvent("select_content", "item_id", "dpoint_select_btn")
            logScreenEvent("dpoint_select_tap")
        })

        // Header and footer are shown only while there are cards to choose from.
        setHideWhenEmpty(true)
    }

    private val middleSection = Section()

    private val bottomSection = Section()

    /**
     * The order of adding fixes the order on screen: selectable cards, then unavailable items,
     * then empty-state items.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(topSection)
        add(middleSection)
        add(bottomSection)
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. Any
     * outcome, cancel included, finishes the host activity, because the callback ignores the
     * result.
     */
    val webLauncher: ActivityResultLauncher<BrateTecRegisterWebViewParams> =
        registerForActivityResult(BrateTecRegisterContract()) {
            requireActivity().finish()
        }

    /**
     * 次のシーンに遷移する
     *
     */
    private fun proceedToNext() {
        // isPending picks the target: BelraRixActivity when the flag is set, otherwise the main
        // activity or, in modal mode, just the caller.
        when {
            belraRixViewModel.isPending -> {
                // Both events carry content_type lid. For example, a D_POINT selection adds
                // item_id dpoint to each, while a type other than PONTA or D_POINT logs no
                // item_id.
                logFirebaseEventWithBuilder("regist_lid") {
                    param("content_type", "lid")
                    when (viewModel.selectedCardType) {
                        PointCardType.PONTA -> param("item_id", "ponta")
                        PointCardType.D_POINT -> param("item_id", "dpoint")
                        else -> Unit
                    }
                }
                logFirebaseEventWithBuilder("regist_pointcard") {
                    param("content_type", "lid")
                    when (viewModel.selectedCardType) {
                        PointCardType.PONTA -> param("item_id", "ponta")
                        PointCardType.D_POINT -> param("item_id", "dpoint")
                        else -> Unit
                    }
                }
                // The transition flow held in the shared ViewModel is handed on as the return
                // destination.
                navigateTo(
                    view?.let { Navigation.findNavController(it) },
                    R.id.lidDPointCardSelectionFragment,
                    R.id.action_global_belraRixActivity,
                    BelraRixActivity.BelraRixArgs.createArgs(
                        ReturnDestination(belraRixViewModel.transitionFlow)
                    )
                )

                // The host activity closes with RESULT_OK right after the navigation is requested,
                // so the user cannot come back to this screen.
                requireActivity().run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            else -> {
                // Defaults to false when there are no arguments or the key is missing.
                val fromModal = arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false

                // In modal mode no new activity is opened; finishing returns straight to whoever
                // opened this one.
                if (!fromModal) navigateTo(
                    view?.let { Navigation.findNavController(it) },
                    R.id.lidDPointCardSelectionFragment,
                    R.id.action_global_mainActivity
                )

                requireActivity().run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * おサイフケータイのセットアップが必要か判断して遷移する
     *
     */
    private fun checkZalnoriaAndProceed() {
        // Set before the check, so that the direct proceedToNext call below takes the
        // BelraRixActivity branch; the flag lives in the activity scope and stays set for later
        // screens.
        belraRixViewModel.isPending = true
        // Past the cutoff, or without the FeliCa plugin, the zalnoria setup screen is skipped.
        if (DeviceUtils2.isCutoffReached() || !DeviceUtils2.isFelicaPluginInstalled(requireContext())) {
            return proceedToNext()
        }
        // The modal flag is passed on so the zalnoria screen can apply the same modal rule as
        // proceedToNext.
        val fromModal = arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false

        // Goes to the zalnoria setup screen instead of moving on.
        navigateTo(
            view?.let { Navigation.findNavController(it) },
            R.id.lidDPointCardSelectionFragment,
            R.id.action_lidDPointCardSelectionFragment_to_zalnoriaFragment,
            bundleOf(
                "ARGS_KEY_MODE_MODAL" to fromModal
            )
        )
    }

    /**
     * アクティビティresult受信コールバック
     * @param requestCode リクエストコード
     * @param resultCode 子アクティビティからの返却コード
     * @param data 子アクティビティからの返却インテント
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 comes from the abort dialog, 2 from a failed card-list load, 3 from a failed
        // token fetch, and 4 from a failed registration or unlink.
        when (requestCode) {
            1 -> {
                // The abort dialog offers only an OK button, so its answer normally leads on to
                // proceedToNext.
                if (resultCode != Activity.RESULT_OK) return
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The list is loaded again and the return keeps the user on this screen.
                    viewModel.launch { viewModel.loadCardList() }
                    return
                }
            }
            // On OK the token fetch is tried again; any other result stays on the card list.
            3 -> {
                if (resultCode == Activity.RESULT_OK) viewModel.launch { viewModel.loadToken() }
                return
            }
            4 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Registration is tried again with the same selection.
                    viewModel.decide()
                    return
                }
            }
            // Only an OK result goes on, and it runs the zalnoria check instead of the fall-through.
            5 -> {
                if (resultCode != Activity.RESULT_OK) return
                checkZalnoriaAndProceed()
                return
            }
            else -> return
        }
        // Reached by 1 only on OK, and by 2 and 4 only when the result is not OK.
        proceedToNext()

    }

    /**
     * カード一覧の読み込みを開始する
     * @param savedInstanceState インスタンス状態
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started in onCreate rather than onViewCreated, so the list loads once per fragment
        // instance and not again each time the view is rebuilt from the back stack.
        viewModel.launch { viewModel.loadCardList() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<RecyclerBinding>(
            inflater,
            R.layout.fragment_lid_d_point_card_selection,
            container,
            false
        ).apply {
            // Ties the binding's observed values to the view's lifecycle, so they stop updating
            // once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 所持カードリストの取得失敗
        viewModel.loadError.observe(
            viewLifecycleOwner,
            EventObserver { // ダイアログ表示
                showRetryDialog(
                    requestCode = 2,
                    messageId = R.string.lid_d_point_card_selection_dialog_retry_message
                )
            }
        )

        viewModel.isLoading.observe(
            viewLifecycleOwner,
            {
                // The list is hidden while loading. For example, true gives GONE and false gives
                // VISIBLE.
                binding.recyclerView.visibility = when {
                    it -> {
                        View.GONE
                    }
                    else -> View.VISIBLE
                }
            }
        )
        // 閉じるリンク
        viewModel.onCloseClicked.observe(
            viewLifecycleOwner,
            EventObserver { // ダイアログ表示
                showAbortDialog()
                logFirebaseEvent("select_content", "item_id", "close_txt")
            }
        )
        viewModel.selectedCard.observe(
            viewLifecycleOwner,
            {
                binding.selected = it
            }
        )
        viewModel.cardItems.observe(
            viewLifecycleOwner,
            {
                // With hideWhenEmpty set, an empty list also hides the header and the decide
                // footer.
                topSection.update(it)
            }
        )
        viewModel.unavailableItems.observe(
            viewLifecycleOwner,
            {
                middleSection.update(it)
            }
        )
        viewModel.emptyItems.observe(
            viewLifecycleOwner,
            {
                bottomSection.update(it)
            }
        )
        viewModel.reloadEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // Loads the list again without showing a dialog.
                viewModel.launch { viewModel.loadCardList() }
            }
        )
        // 利用可能なカードが1枚のみの場合は、選択済みのそのカードを登録する
        viewModel.singleCardState.observe(
            viewLifecycleOwner,
            EventObserver {
                viewModel.decide()
            }
        )
        // Webポイントカードのリンク: トークンを取得してWeb画面を開く
        viewModel.onLinkClicked.observe(
            viewLifecycleOwner,
            EventObserver {
                viewModel.launch { viewModel.loadToken() }
                logFirebaseEvent("select_content", "item_id", "web_pointcard_btn")
            }
        )
        viewModel.fetchError.observe(
            viewLifecycleOwner,
            EventObserver {
                // Request code 3 keeps the user here on cancel, unlike the other retry dialogs.
                showRetryDialog(
                    requestCode = 3,
                    messageId = R.string.error_internal_system
                )
            }
        )
        viewModel.updateItemError.observe(
            viewLifecycleOwner,
            EventObserver {
                showRetryDialog(
                    requestCode = 4,
                    messageId = R.string.lid_d_point_card_selection_dialog_retry_message
                )
            }
        )
        // Uses the same code as updateItemError, so an OK here also retries registration.
        viewModel.unlinkError.observe(
            viewLifecycleOwner,
            EventObserver { // リトライイベント
                showRetryDialog(
                    requestCode = 4,
                    messageId = R.string.error_internal_system
                )
            }
        )
        viewModel.exceptionEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                handleException(it)
            }
        )
        viewModel.torteBexEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // The fetched token opens the registration web page; whatever that page returns
                // finishes the activity.
                webLauncher.launch(BrateTecRegisterWebViewParams(token = it))
            }
        )
        viewModel.completeEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // A successful registration moves on through the zalnoria check, which marks the
                // flow as pending.
                checkZalnoriaAndProceed()
            }
        )
        viewModel.skipEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // Two skip events are logged, one with content_type lid and one with pointcard.
                // isPending is not changed here, so proceedToNext follows whatever state the flag
                // already has.
                logFirebaseEventWithBuilder("skip") { param("content_type", "lid") }
                logFirebaseEventWithBuilder("skip") { param("content_type", "pointcard") }
                proceedToNext()
            }
        )

        // The adapter already holds all three sections, so updates that arrived before this line
        // are shown as soon as it is attached.
        binding.recyclerView.adapter = adapter // RecyclerViewにセット
    }

    /**
     * 選択中のカード種別に応じた中断ダイアログを表示する
     *
     */
    private fun showAbortDialog() {
        // When the selected type is neither PONTA nor D_POINT, no dialog opens and the close tap
        // does nothing further.
        val messageId = when (viewModel.selectedCardType) {
            PointCardType.PONTA -> R.string.lid_d_point_card_selection_dialog_abort_message_ponta
            PointCardType.D_POINT -> R.string.lid_d_point_card_selection_dialog_abort_message_d_account
            else -> return
        }
        TextDialogFragment.Builder().apply {
            setTitle(R.string.lid_d_point_card_selection_dialog_abort_title)
            setMessage(messageId)
            cancelable = false
            setPositiveButton(R.string.dialog_btn_ok)
            // The OK answer returns under request code 1, which onActivityResult turns into
            // proceedToNext.
            setTarget(this@LidDPointCardSelectionFragment, 1)
        }.build().show(parentFragmentManager)
    }

    /**
     * 再試行ダイアログを表示する。The answer reaches onActivityResult under requestCode: OK retries,
     * any other button goes on without the card, except after a failed token fetch (3), which stays.
     */
    private fun showRetryDialog(requestCode: Int, messageId: Int) {
        TextDialogFragment.Builder().apply {
            setTitle(R.string.lid_d_point_card_selection_dialog_retry_title)
            setMessage(messageId)
            cancelable = false
            setPositiveButton(R.string.dialog_btn_retry)
            setNegativeButton(R.string.dialog_btn_cancel)
            setTarget(this@LidDPointCardSelectionFragment, requestCode)
        }.build().show(parentFragmentManager)
    }

    /**
     * General error handling of this screen.
     */
    fun handleException(e: Throwable) {
        // Error handling is left entirely to the inherited handleError.
        handleError(e)
    }

    /** 閉じる: 中断ダイアログを表示する */
    fun close() = showAbortDialog()

    /** カード一覧を読み込み直す */
    fun reload() {
        // Has the same effect as the reloadEvent observer, but it is triggered from outside the
        // ViewModel.
        viewModel.launch { viewModel.loadCardList() }
    }

    /** カードを選ばずに次のシーンへ進む */
    fun abortSelection() = proceedToNext()

    companion object
}
