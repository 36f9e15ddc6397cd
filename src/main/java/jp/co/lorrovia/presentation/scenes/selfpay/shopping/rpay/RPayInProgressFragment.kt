/*
 * Displays an in-progress screen inflated from its layout, binds it to this fragment's lifecycle
 * and enables the base fragment's back-key handling.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.rpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TitleMessageBinding as FragmentRpayInProgressBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

class RPayInProgressFragment : BaseSceneFragment() {
    /**
     * Set in onCreateView; any earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRpayInProgressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpay_in_progress, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableBackKeyHandling()
    }
}
