package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.core.content.getSystemService
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FragmentRegisterFormWithExternalAuthBinding
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.lorrovia.extensions.addMenuResourceDefault
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.coupon.used.UsedCouponChangeObserver
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

/**
 * Registration form shown after external authentication, built from four list sections that are
 * filled from view-model state.
 */
class RegisterFormWithExternalAuthFragment : BaseSceneFragment() {

    companion object {
        private const val KEY_HAS_SET_UP = "KEY_HAS_SET_UP"
        private const val KEY_FORM_DATA_VALUE = "KEY_FORM_DATA_VALUE"
    }

    val viewModel: RegisterFormWithExternalAuthViewModel by viewModels()

    private val firstSection = Section()
    private val secondSection = Section().apply {
        x(RegisterFormMailMagazineHeaderBindableItem())
        y()
    }
    private val thirdSection = Section()
    private val fourthSection = Section()
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(firstSection)
        add(secondSection)
        add(thirdSection)
        add(fourthSection)
    }

    lateinit var binding: FragmentRegisterFormWithExternalAuthBinding
    var popupWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation, restore the set-up flag and form data, then rebuild every section from
        // the restored data so the list is not empty before loading runs again.
        if (savedInstanceState != null) {
            viewModel.hasSetUp = savedInstanceState.getBoolean(KEY_HAS_SET_UP)
            // A missing or wrongly typed entry falls back to an empty form.
            val formData = savedInstanceState.getSerializable(KEY_FORM_DATA_VALUE) as? RegisterFormWithExternalAuthViewModel.RegisterFormData ?: RegisterFormWithExternalAuthViewModel.RegisterFormData()
            viewModel.formData.value = formData
            viewModel.firstSectionItems.value = viewModel.createFirstSectionItems(true)
            viewModel.secondSectionItems.value = viewModel.createSecondSectionItems()
            viewModel.thirdSectionItems.value = viewModel.createThirdSectionItems(formData, true)
            viewModel.fourthSectionItems.value = viewModel.createFourthSectionItems(formData)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_form_with_external_auth, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.recyclerView.apply {
            adapter = this@RegisterFormWithExternalAuthFragment.adapter

            // Listener to hide the software keyboard when a touch event occurs
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            setOnTouchListener(HideKeyboardOnTouchListener(inputMethodManager, this@RegisterFormWithExternalAuthFragment))
        }

        return binding.root
    }

    /**
     * Dismiss the popup before the view goes away so it does not outlive the view it belongs to.
     */
    override fun onDestroyView() {
        popupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume(requireContext())

        logFirebaseEvent("screen_view", "screen_name", "regist_fillin_form")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // A null flag is saved as false, so the next restore treats the form as not yet set up.
        outState.putBoolean(KEY_HAS_SET_UP, viewModel.hasSetUp ?: false)
        // Password, confirmation password and captcha are blanked before saving, so they are never
        // written to saved state and must be re-entered after recreation. A null form saves null,
        // which restores as an empty form.
        outState.putSerializable(KEY_FORM_DATA_VALUE, viewModel.formData.value?.copy(password = Password(""), confirmationPassword = Password(""), captcha = Captcha("")))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // スキップボタン
        val convertNameToId: (Int) -> Boolean = { id ->
            when (id) {
                R.id.action_lid_register_form_with_external_auth_skip -> {
                    // A missing argument counts as non-modal. Only non-modal mode navigates to the
                    // main activity; both modes then finish this activity.
                    if (!(arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false)) {
                        navigateTo(
                            this@RegisterFormWithExternalAuthFragment.view?.let { Navigation.findNavController(it) },
                            R.id.registerFormWithExternalAuthFragment,
                            R.id.action_global_mainActivity
                        )
                    }

                    requireActivity().finish()
                    true
                }
                else -> false
            }
        }
        addMenuResourceDefault(R.menu.menu_lid_register_form_with_external_auth, convertNameToId)

        // ViewModelのStateを監視
        viewModel.firstSectionItems.observe(viewLifecycleOwner, BlockObserver(firstSection::update))
        viewModel.secondSectionItems.observe(viewLifecycleOwner, BlockObserver(secondSection::update))
        viewModel.thirdSectionItems.observe(viewLifecycleOwner, BlockObserver(thirdSection::update))
        viewModel.fourthSectionItems.observe(viewLifecycleOwner, BlockObserver(fourthSection::update))

        // ViewModelのEventを監視
        viewModel.exceptionEvent.observe(viewLifecycleOwner, EventObserver(this::handleException))
        viewModel.exceptionDialogEvent.observe(viewLifecycleOwner, EventObserver(this::handleExceptionDialog))
        viewModel.dismissSceneEvent.observe(viewLifecycleOwner, EventObserver(this::dismissSceneOnError))
        viewModel.networkErrorEvent.observe(viewLifecycleOwner, EventObserver(this::showNetworkErrorMessage))
        viewModel.usedCouponChange.observe(viewLifecycleOwner, UsedCouponChangeObserver(this, 3))
        viewModel.scrollEvent.observe(viewLifecycleOwner, EventObserver { position: Int ->
            binding.recyclerView.scrollToPosition(position)

            context?.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
        })
        viewModel.selectPrefectureEvent.observe(viewLifecycleOwner, EventObserver {
            // Skip if a picker is already showing, so repeated events do not stack dialogs.
            if (childFragmentManager.findFragmentByTag(PrefecturePickerFragment.TAG) != null) {
                return@EventObserver
            }

            requireContext().getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)

            popupWindow?.dismiss()

            PrefecturePickerFragment().show(childFragmentManager, PrefecturePickerFragment.TAG)
        })
        viewModel.mailMagazineTooltipEvent.observe(viewLifecycleOwner, EventObserver {
            requireContext().getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)

            MailMagazineTooltipBottomSheetDialogFragment.show(childFragmentManager)
        })
        viewModel.startLidEvent.observe(viewLifecycleOwner, EventObserver {
            startLid()
        })
        viewModel.registerEvent.observe(viewLifecycleOwner, EventObserver {
            val serverProfileFormUIModel = viewModel.createServerProfileFormUIModel()
            // A null model means nothing is sent and no progress dialog is shown.
            if (serverProfileFormUIModel != null) {
                showProgressDialog()
                viewModel.register(serverProfileFormUIModel)
            }
        })
        viewModel.registerCompletedEvent.observe(viewLifecycleOwner, EventObserver {
            // Closes the progress dialog opened when registration started.
            hideProgressDialog()

            if (viewModel.showMainActivityIfDone()) {
                val navigation = Navigation.findNavController(view)
                // If there is no destination to go back to, finish the activity instead.
                if (!navigation.navigateUp()) {
                    requireActivity().finish()
                }
            }
        })

        // 初回表示時のみ、フォームデータを読み込む
        if (viewModel.hasSetUp != true) {
            viewModel.hasSetUp = true

            val formData = viewModel.formData.value
            if (formData != null) {
                viewModel.firstSectionItems.value = viewModel.createFirstSectionItems()
                viewModel.thirdSectionItems.value = viewModel.createThirdSectionItems(formData, false)
            }

            viewModel.launch { viewModel.loadFormData() }
        }

        // Receives the prefecture picked in PrefecturePickerFragment under this request key.
        childFragmentManager.setFragmentResultListener("REQUEST_SELECT_PREFECTURE_CODE", viewLifecycleOwner) { _, bundle ->
            popupWindow?.dismiss()

            val prefectureCode = bundle.getInt(PrefecturePickerFragment.RESULT_KEY_PREFECTURE_CODE)
            viewModel.selectPrefecture(prefectureCode)
        }
    }

    /**
     * ViewModelのStateを監視
     */
    inner class BlockObserver<in T>(val block: (T) -> Unit) : Observer<T> {

        /**
         * RecyclerViewのレイアウト計算中は、計算後に反映する
         */
        override fun onChanged(value: T) {
            // Changing the adapter during layout makes RecyclerView throw IllegalStateException,
            // so the update is posted to run after layout.
            if (binding.recyclerView.isComputingLayout) {
                binding.recyclerView.post { block(value) }
            } else {
                block(value)
            }
        }
    }
}
