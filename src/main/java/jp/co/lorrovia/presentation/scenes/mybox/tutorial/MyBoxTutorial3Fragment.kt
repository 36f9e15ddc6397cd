/*
 * Shows the third MyBox tutorial page by inflating its data-binding layout and starting the nested
 * animation view each time the fragment resumes; binding must be set in onCreateView before
 * onResume reads it.
 */
package jp.co.lorrovia.presentation.scenes.mybox.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.WrappedRecyclerBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

class MyBoxTutorial3Fragment : BaseSceneFragment() {

    lateinit var binding: WrappedRecyclerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mybox_tutorial3, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume, so the animation is restarted whenever the page becomes
        // visible again.
        binding.values.animationView.playAnimation()
    }
}
