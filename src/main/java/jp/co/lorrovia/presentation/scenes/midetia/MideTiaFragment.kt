/*
 * Shows a detail screen for the Campaign carried in the host activity's intent. Each time the view
 * is built, the fragment hands that Campaign to the view model to load, then links four view-model
 * streams to handler objects that follow the view lifecycle. Every resume logs a screen_view
 * analytics event with the campaign name. When a result comes back for request code 1, the host
 * activity closes.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MideTiaBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.utils.EventObserver
import campaign.model.Campaign

class MideTiaFragment : BaseSceneFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so it and its loaded state outlive view
     * re-creation.
     */
    internal val viewModel: MideTiaViewModel by viewModels()
    /**
     * This is set in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: MideTiaBinding

    companion object {
        const val DEFAULT_CODE = Activity.RESULT_CANCELED
    }

    /**
     * resultCode and data are ignored, so any result for code 1 closes the host, including a
     * cancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // リクエストコード1の結果が返ったら画面を閉じる。
        if (requestCode == 1) {
            activity?.finish()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_stamp, container, false)
        // This lets LiveData-bound layout expressions refresh and stop with the view, not with the
        // fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        // Throws unless the host activity's intent holds a Campaign under "mideTiaItem". Runs
        // on every view creation, so returning from the back stack loads again.
        viewModel.loadCampaigns(mideTiaItem ?: throw IllegalStateException("実装誤り。bundle必須"))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // This is logged from onResume, so each return to the foreground logs again. The campaign
        // name is blank when the extra is absent.
        sendFirebaseAnalyticsEvent("screen_view") {
            param("screen_name", "campaign_receipt_detail")
            param("campaign_name", mideTiaItem?.kikakuName.orEmpty())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All four registrations use viewLifecycleOwner, so they are dropped when the view is
        // destroyed and do not pile up when onViewCreated runs again.
        with(viewModel) {
            uiStateOut.observe(viewLifecycleOwner, BindUiStateAction(this@MideTiaFragment))
            myPageTokenSource.observe(viewLifecycleOwner, EventObserver(OpenWebViewAction(this@MideTiaFragment)))
            errorResult.observe(viewLifecycleOwner, EventObserver(MideTiaExceptionHandler(this@MideTiaFragment)))
            errorEventsOut.observe(viewLifecycleOwner, EventObserver(MideTiaErrorDialogShower(this@MideTiaFragment)))
        }
    }

    /**
     * The getter re-reads the intent on every access. It yields null when there is no activity, no
     * extras, no such key, or a value that is not a Campaign, because of the as? cast.
     */
    private val mideTiaItem: Campaign?
        get() = activity?.intent?.extras?.getSerializable("mideTiaItem") as? Campaign
}
