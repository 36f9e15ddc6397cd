package jp.co.lorrovia.presentation.scenes.belvetix.acquired

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.analytics.BelveTixStore
import com.bumptech.glide.Glide
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ImageOnlyBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.utils.EventObserver

/**
 * Shows the stamp just acquired. Once its image has loaded (or failed to), the campaign page
 * opens after a pause and this screen's activity finishes.
 */
class BelvetixAcquiredStampFragment : BaseSceneFragment() {

    val viewModel: BelvetixAcquiredStampViewModel by viewModels()

    private lateinit var binding: ImageOnlyBinding

    /**
     * The values the stamp was acquired with, from BUNDLE_GET_STAMP_VALUES; null if missing.
     */
    var belveTix: BelveTixStore? = null

    /**
     * Posts the step that follows the stamp animation. StampImageLoadListener keeps at most one
     * pending in pendingRunnable.
     */
    val handler = Handler(Looper.getMainLooper())

    var pendingRunnable: Runnable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_belvetix_acquired_stamp, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        belveTix = arguments?.getSerializable(BUNDLE_GET_STAMP_VALUES) as? BelveTixStore
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver(ShowErrorLambda(this)))

        // The acquired stamp's image is its display subtitle. Without one the load fails, and the
        // listener still moves on.
        val url = belveTix?.getDisplaySubtitle().orEmpty()
        Glide.with(this)
            .load(url)
            .listener(StampImageLoadListener(this, url))
            .into(binding.image)
    }

    companion object {
        const val BUNDLE_GET_STAMP_VALUES = "BUNDLE_GET_STAMP_VALUES"

        fun makeInstance(bundle: Bundle): BelvetixAcquiredStampFragment =
            BelvetixAcquiredStampFragment().apply { arguments = bundle }
    }
}
