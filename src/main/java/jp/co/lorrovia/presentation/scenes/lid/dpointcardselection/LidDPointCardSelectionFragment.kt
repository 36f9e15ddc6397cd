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
import entity.PointCardType
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RecyclerBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixActivity
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel2
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.webview.BrateTecRegisterContract
import jp.co.lorrovia.presentation.scenes.webview.BrateTecRegisterWebViewParams
import jp.co.lorrovia.utils.DeviceUtils2
import jp.co.lorrovia.utils.EventObserver

/**
 * LID dポイントカード選択画面
 *
 */
class LidDPointCardSelectionFragment : BaseSceneFragment() {

    val viewModel: LidDPointCardSelectionViewModel by viewModels()

    private val belraRixViewModel: BelraRixLoadingViewModel2 by activityViewModels()

    private lateinit var binding: RecyclerBinding

    private val topSection = Section().apply {
        x(AgeVerificationDialogFragment())

        // The footer button registers the selected card before logging the tap.
        w(LidDPointCardSelectionFooterItem {
            viewModel.registerSelectedCard()
            logFirebaseEvent("select_content", "item_id", "dpoint_select_btn")
            logScreenEvent("dpoint_select_tap")
        })

        y()
    }

    private val middleSection = Section()

    private val bottomSection = Section()

    /**
     * Sections are shown in the order they are added: top, middle, bottom.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        b(topSection)
        b(middleSection)
        b(bottomSection)
    }

    /**
     * Registered in a property initializer because AndroidX requires activity result launchers to
     * be registered before the fragment is started. Whatever result comes back, the activity is
     * finished.
     */
    private val webLauncher: ActivityResultLauncher<BrateTecRegisterWebViewParams> =
        registerForActivityResult(BrateTecRegisterContract()) {
            finishActivity()
        }

    /**
     * 次のシーンに遷移する
     *
     */
    private fun proceedToNext() {
        when {
            belraRixViewModel.isPending -> {
                logFirebaseEventWithBuilder("regist_lid") {
                    param("content_type", "lid")
                    // Card types other than Ponta and d POINT send the event without an item_id.
                    when (viewModel.selectedCardType) {
                        PointCardType.PONTA_CARD -> param("item_id", "ponta")
                        PointCardType.D_CARD -> param("item_id", "dpoint")
                        else -> Unit
                    }
                }
                logFirebaseEventWithBuilder("regist_pointcard") {
                    param("content_type", "lid")
                    when (viewModel.selectedCardType) {
                        PointCardType.PONTA_CARD -> param("item_id", "ponta")
                        PointCardType.D_CARD -> param("item_id", "dpoint")
                        else -> Unit
                    }
                }
                navigateTo(
                    view?.let { Navigation.findNavController(it) },
                    R.id.lidDPointCardSelectionFragment,
                    R.id.action_global_belraRixActivity,
                    BelraRixActivity.BelraRixArgs.createArgs(
                        ReturnDestination(belraRixViewModel.transitionFlow)
                    )
                )

                // Finishes after navigating, so the event coupon screen replaces this activity in
                // the back stack.
                requireActivity().run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            else -> {
                // When opened as a modal, the activity only finishes and returns OK. Otherwise the
                // main activity is opened first.
                val fromModal = arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false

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
        // Set before either path, so proceedToNext reached from here always takes the pending
        // branch.
        belraRixViewModel.isPending = true
        // Past the cutoff, or without the FeliCa plugin, the zalnoria setup screen is skipped.
        if (DeviceUtils2.isCutoffReached() || !DeviceUtils2.isFelicaPluginInstalled(requireContext())) {
            return proceedToNext()
        }
        // The modal flag is passed on so the zalnoria screen can apply the same modal rule as
        // proceedToNext.
        val fromModal = arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false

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
        // The request codes match the dialogs this fragment shows: 1 is the abort dialog, 2 the
        // load-error retry, 3 the internal-error retry, 4 the registration retry. Any other code
        // returns without moving on.
        when (requestCode) {
            1 -> {
                if (resultCode != Activity.RESULT_OK) return
            }
            // On OK the load is started again; any other result falls through to proceedToNext.
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LoadCardListCoroutine()
                    return
                }
            }
            3 -> {
                if (resultCode != Activity.RESULT_OK) return
            }
            // On OK registration is tried again; any other result falls through to proceedToNext.
            4 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.registerSelectedCard()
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
        // Reached by 1 and 3 only on OK, and by 2 and 4 only when the result is not OK.
        proceedToNext()

    }

    /**
     * カード一覧の読み込みを開始する
     * @param savedInstanceState インスタンス状態
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate, so the list loads once per fragment instance, not again each time
        // the view is recreated.
        jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LoadCardListCoroutine()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<RecyclerBinding>(
            inflater,
            R.layout.fragment_lid_d_point_card_selection,
            container,
            false
        ).apply {
            // Lets the data-bound layout observe LiveData only while the view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadErrorEvent.observe(
            viewLifecycleOwner,
            EventObserver { // ダイアログ表示
                showRetryDialog(
                    requestCode = 2,
                    messageId = it
                )
            }
        )

        viewModel.isLoading.observe(
            viewLifecycleOwner,
            {
                // The list is hidden while loading so partly built sections are not shown.
                binding.recyclerView.visibility = when {
                    it -> {
                        View.GONE
                    }
                    else -> View.VISIBLE
                }
            }
        )
        viewModel.showAbortDialogEvent.observe(
            viewLifecycleOwner,
            EventObserver { // ダイアログ表示
                showAbortDialog()
            }
        )
        viewModel.selectedCard.observe(
            viewLifecycleOwner,
            {
                binding.selected = it
            }
        )
        viewModel.topSectionItems.observe(
            viewLifecycleOwner,
            {
                topSection.update(it)
            }
        )
        viewModel.middleSectionItems.observe(
            viewLifecycleOwner,
            {
                middleSection.update(it)
            }
        )
        viewModel.bottomSectionItems.observe(
            viewLifecycleOwner,
            {
                bottomSection.update(it)
            }
        )
        viewModel.reloadEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LoadCardListCoroutine()
            }
        )
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                showRetryDialog(
                    requestCode = 3,
                    messageId = R.string.error_internal_system
                )
            }
        )
        viewModel.registerErrorEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                showRetryDialog(
                    requestCode = 4,
                    messageId = it
                )
            }
        )
        // Uses the same code as registerErrorEvent, so an OK here also retries registration.
        viewModel.retryEvent.observe(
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
        viewModel.openWebViewEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                webLauncher.launch(it)
            }
        )
        viewModel.registeredEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                checkZalnoriaAndProceed()
            }
        )
        viewModel.skipEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // Skipping logs two events, one for each content type.
                logFirebaseEventWithBuilder("skip") { param("content_type", "lid") }
                logFirebaseEventWithBuilder("skip") { param("content_type", "pointcard") }
                proceedToNext()
            }
        )

        binding.recyclerView.adapter = adapter // RecyclerViewにセット
    }

    /**
     * 選択中のカード種別に応じた中断ダイアログを表示する
     *
     */
    private fun showAbortDialog() {
        // With no card type selected, no dialog is shown.
        val messageId = when (viewModel.selectedCardType) {
            PointCardType.PONTA_CARD -> R.string.lid_d_point_card_selection_dialog_abort_message_ponta
            PointCardType.D_CARD -> R.string.lid_d_point_card_selection_dialog_abort_message_d_account
            else -> return
        }
        TextDialogFragment.Builder().apply {
            setTitle(R.string.lid_d_point_card_selection_dialog_abort_title)
            setMessage(messageId)
            cancelable = false
            setPositiveButton(R.string.dialog_btn_ok)
            // The dialog cannot be cancelled, so it closes only through its button, and that
            // result reaches onActivityResult as code 1.
            setTarget(this@LidDPointCardSelectionFragment, 1)
        }.build().show(parentFragmentManager)
    }

    companion object
}
