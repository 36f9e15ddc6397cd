/*
 * Shows the designated characters passed in the arguments as a grid, lets the user pick one that
 * is not yet acquired, and submits that choice through the shared view model. onCreateView reads
 * the character list and the BelveTixStore from the arguments and starts the campaign load. The
 * campaignEvents handler then builds the adapter, flagging characters whose label matches an
 * acquired stamp name. Picking a row enables the footer and stores the pick in the BelveTixStore.
 * A footer click calls checkStampValues, and a stampValuesEvents result replaces this screen with
 * the acquired-stamp screen.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.selectstamp

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.error.PermissionException
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FooterListBinding as FragmentBelveTixSelectStampBinding
import app.analytics.BelveTixStore
import app.analytics.Labeled
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.belvetix.acquired.BelvetixAcquiredStampFragment
import jp.co.lorrovia.utils.EventObserver
import app.log.StampGetLog

class BelveTixSelectStampFragment : BaseSceneFragment(), SelectStampAdapter.OnStampSelectedListener {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and it
     * outlives this fragment's view.
     */
    private val viewModel: BelveTixSelectStampViewModel by activityViewModels()

    private lateinit var binding: FragmentBelveTixSelectStampBinding

    /**
     * Set in onCreateView before any observer is registered; the campaignEvents handler maps it
     * into adapter rows.
     */
    private lateinit var characterList: ArrayList<Labeled>

    private lateinit var adapter: SelectStampAdapter

    /**
     * Read from the arguments in onCreateView, then updated by onStampSelected and passed whole to
     * checkStampValues; touching it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getStampValues: BelveTixStore

    /**
     * The adapter calls this only for rows that are not flagged, so the footer is enabled only
     * after a selectable character is picked.
     */
    override fun onStampSelected(item: Labeled) {
        binding.footerButton.isEnabled = true
        getStampValues.currentStamp = item
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate<FragmentBelveTixSelectStampBinding>(
                inflater,
                R.layout.fragment_stamp_rally_select_stamp,
                container,
                false
            ).apply {
                // The lifecycle owner lets bound LiveData update the layout; the view model is
                // bound as the layout's listener.
                lifecycleOwner = this@BelveTixSelectStampFragment
                listener = viewModel
            }

        // Throws IllegalStateException when the fragment was created without arguments; the store
        // cast below also fails if that key is missing or holds another type.
        val bundle = requireArguments()

        // 対象キャラクタ一覧
        val designatedCharacters = bundle.getSerializable(BUNDLE_DESIGNATED_CHARACTER_LIST)
        val list = ArrayList<Labeled>()
        // Anything other than a non-empty ArrayList leaves the list empty; filterIsInstanceTo
        // drops elements that are not Labeled, so [a, "x", b] becomes [a, b].
        if (designatedCharacters is ArrayList<*> && designatedCharacters.isNotEmpty()) {
            designatedCharacters.filterIsInstanceTo(list)
        }
        characterList = list

        // スタンプ獲得に必要な情報
        getStampValues = bundle.getSerializable(BUNDLE_GET_STAMP_VALUES) as BelveTixStore

        // スタンプカード情報の取得
        viewModel.findCampaignItems(
            campaignId = getStampValues.belveTix.getCampaignId()
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ローディング表示
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { isLoading -> showLoading(isLoading) })

        // 情報取得後のアダプター設定
        viewModel.campaignEvents.observe(viewLifecycleOwner, EventObserver { campaign ->
            adapter = SelectStampAdapter(this)
            // A new adapter is built on every campaign event, so any earlier selection is dropped
            // along with the old adapter.
            binding.recyclerView.apply {
                setHasFixedSize(true)
                // The qualified name is needed because inside apply a bare adapter resolves to the
                // RecyclerView's own property.
                adapter = this@BelveTixSelectStampFragment.adapter
            }
            // A row is flagged only when the character's name is non-null and equals the name of
            // an acquired stamp. A character with a null name is never flagged.
            adapter.submitList(characterList.map { character ->
                val acquiredStamps = campaign.information?.getNames()
                // For acquired names ["A", "B"], a character labelled "B" gets flag = true and its
                // row is drawn disabled, while one labelled "C" stays selectable.
                DesignatedCharacterHolder(
                    designatedCharacter = character,
                    flag = acquiredStamps != null && character.getLabel() != null &&
                        acquiredStamps.any { stamp -> stamp.getName() == character.getLabel() }
                )
            })
            // Disabled again after each rebuild until onStampSelected runs for the new list.
            binding.footerButton.isEnabled = false
            binding.footerButton.setOnClickListener {
                updateSelectedStamp()
            }
        })

        // A PermissionException opens the network error dialog under REQUEST_CODE_RELOADING, whose
        // result comes back to onActivityResult; other errors go to the base class handler.
        viewModel.errorEvents.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is PermissionException -> showNetworkErrorDialog(REQUEST_CODE_RELOADING)
                else -> handleError(it)
            }
        })

        // Each emitted string is parsed as a URI and opened with ACTION_VIEW; when the fragment is
        // detached, activity is null and nothing is opened.
        viewModel.stringEvents.observe(
            viewLifecycleOwner,
            EventObserver { activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        )

        viewModel.stampValuesEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                // Replaces the container R.id.fragment and adds the transaction to the back stack,
                // so back returns to this selection screen.
                parentFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.fragment,
                        BelvetixAcquiredStampFragment.makeInstance(bundleOf(
                            BelvetixAcquiredStampFragment.BUNDLE_GET_STAMP_VALUES to it
                        ))
                    )
                    .addToBackStack(null)
                    .commit()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including a return from the back stack.
        sendFirebaseAnalyticsEvent("screen_view") {
            param("screen_name", "campaign_belvetix_selectstamp")
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // ネットワークエラー時の再表示の場合
            REQUEST_CODE_RELOADING -> {
                // Only an OK result sends the log, with no log item; the campaign data is not
                // requested again.
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.sendUidLog()
                }
            }
        }
    }

    /**
     * The footer button's action: requests the selected stamp.
     */
    fun onViewClicked() {
        updateSelectedStamp()
    }

    /**
     * The host activity's progress indicator follows the view model's loading flag.
     */
    private fun showLoading(isLoading: Boolean) {
        // loadingState is set to true when a request starts and to false in its finally block, so
        // the progress indicator is dismissed on failure too.
        if (isLoading) showProgress() else dismissProgress()
    }

    fun hideProgress() = dismissProgress()

    /**
     * The analytics event is sent on every call, but the stamp request is made only when
     * userDataModel.memo is non-null; otherwise nothing else happens and the footer stays enabled.
     */
    internal fun updateSelectedStamp() {
        sendFirebaseAnalyticsEvent("select_content") {
            param("screen_name", "campaign_belvetix_selectstamp")
        }

        val lid = userDataModel.memo
        if (lid != null) {
            // Only responseCode and responseMessage are set here; processDatetime keeps the value
            // the log data gives it.
            val responseLog = StampGetLog.StampGetLogData()
            responseLog.responseCode = lid
            responseLog.responseMessage = getStampValues.belveTix.getCampaignId()

            viewModel.checkStampValues(
                updateStampInfo = getStampValues,
                logItem = StampGetLog(
                    lid = responseLog.responseCode,
                    campaignId = responseLog.responseMessage,
                    apiProcessDatetime = responseLog.processDatetime
                )
            )
        }
    }

    companion object {
        const val BUNDLE_DESIGNATED_CHARACTER_LIST = "BUNDLE_DESIGNATED_CHARACTER_LIST"
        const val BUNDLE_GET_STAMP_VALUES = "BUNDLE_GET_STAMP_VALUES"
        /**
         * The only request code onActivityResult handles.
         */
        private const val REQUEST_CODE_RELOADING = 1
    }
}
