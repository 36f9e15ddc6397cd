/*
 * First tutorial page: inflates its layout and restarts the animation loop in the included layout
 * each time the fragment resumes.
 */
package jp.co.lorrovia.presentation.scenes.mybox.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.IncludedLayoutContainerBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

class MyBoxTutorialFirstFragment : BaseSceneFragment() {

    lateinit var binding: IncludedLayoutContainerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mybox_tutorial1, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // binding is set in onCreateView, which the fragment lifecycle runs before onResume, so it
        // is ready here.
        binding.includedLayout.animationView.startLoop()
    }
}
