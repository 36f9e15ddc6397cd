/*
 * Shows the second MyBox tutorial page: onCreateView inflates its data-binding layout into
 * binding, which onResume then reads, so onResume must only run after onCreateView.
 */
package jp.co.lorrovia.presentation.scenes.mybox.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ContentPanelBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

class MyBoxTutorial2Fragment : BaseSceneFragment() {

    lateinit var binding: ContentPanelBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mybox_tutorial2, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back to this page calls
        // playAnimation again.
        binding.contentPanel.animationView.playAnimation()
    }
}
