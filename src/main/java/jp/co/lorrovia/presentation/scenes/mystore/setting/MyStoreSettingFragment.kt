/*
 * Shows the member's my store list as one Groupie section with a header, store rows and a footer,
 * all fed by LiveData from a view model shared with the host activity. onCreate registers the
 * store search result listener and starts the initial load. onCreateView sets up the list and the
 * dialog result listeners and restores the selected shop code. onViewCreated subscribes to each
 * view model stream. One-shot events reach the handler objects through EventObserver, while state
 * streams write straight into the shared section.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RecyclerCoordinatorBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreFragment
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import jp.co.lorrovia.utils.EventObserver

class MyStoreSettingFragment : BaseSceneFragment() {

    companion object {
        const val REQUEST_ID = 0
    }

    internal lateinit var binding: RecyclerCoordinatorBinding

    /**
     * Scoped to the activity, so the list and the selected shop code outlive this fragment's view
     * and instance.
     */
    internal val viewModel: MyStoreSettingViewModel by activityViewModels()

    private val section = Section()

    /**
     * The adapter holds this single section for its whole life, and every observer below updates
     * that same section.
     */
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>().apply {
        add(section)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, so it is set once per fragment instance rather than once per
        // view.
        ZenrinSearchStoreFragment.setStoreResultListener(this, StoreSelectedAction(this))

        // Because this runs in onCreate, recreating only the view does not trigger another fetch.
        viewModel.initial()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Restores the selection that a later unregister confirmation acts on. The key must match
        // the one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            viewModel.shopCode = savedInstanceState.getString("SHOP_CODE")
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_store_setting, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        val padding = requireContext().resources.getDimensionPixelSize(R.dimen.my_store_setting_divider_offset)

        binding.recyclerView.let {
            it.adapter = adapter
            it.addItemDecoration(DividerItemDecoration2(requireContext(), padding))
            // With no item animator, rows update without change animations when the section is
            // replaced.
            it.itemAnimator = null
        }

        // OK removes the remembered store; OK on the error dialog closes the screen.
        childFragmentManager.setFragmentResultListener("REQUEST_UNREGISTER_DIALOG", viewLifecycleOwner, ResultListener(this, 0))
        childFragmentManager.setFragmentResultListener("REQUEST_ERROR_DIALOG", viewLifecycleOwner, ResultListener(this, 1))

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("SHOP_CODE", viewModel.shopCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.settingsState.observe(
                viewLifecycleOwner,
                HeaderSetter(section)
        )

        viewModel.storeItems.observe(
                viewLifecycleOwner,
                FooterSetter(section)
        )

        viewModel.storeItemList.observe(
                viewLifecycleOwner,
            ItemsUpdater(section)
        )

        viewModel.dialogEventSource.observe(
                viewLifecycleOwner,
            EventObserver(ErrorDialogAction(this))
        )

        viewModel.backNavigation.observe(
                viewLifecycleOwner,
            EventObserver(SearchStoreNavigation(this))
        )

        viewModel.shopCodeSelection.observe(
                viewLifecycleOwner,
            EventObserver(UnregisterAction(this))
        )

        viewModel.myStoreSelection.observe(
                viewLifecycleOwner,
            EventObserver(OpenStoreWebAction(this))
        )

        viewModel.navigationEventSource.observe(
                viewLifecycleOwner,
            EventObserver(RegistrationResultSnackbar(this))
        )

        viewModel.toastMessageSource.observe(
                viewLifecycleOwner,
            EventObserver(RegistrationCompleteHandler(this))
        )

        viewModel.errorEvent.observe(
                viewLifecycleOwner,
            EventObserver(ErrorHandler(this))
        )
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from another screen records a fresh screen_view.
        logFirebaseEventWithBuilder("screen_view") {
            param("screen_name", "settings_mystore")
        }
    }
}
