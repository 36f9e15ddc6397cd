/*
 * Shows the pre-splash screen. The fragment only inflates fragment_pre_splash through data binding
 * and returns its root, with no view model or observers attached.
 */
package jp.co.lorrovia.presentation.scenes.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SimpleLayoutBinding as FragmentPreSplashBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

/**
 * プリスプラッシュ画面用フラグメント
 */
class PreSplashFragment : BaseSceneFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding: FragmentPreSplashBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pre_splash, container, false)
        return binding.root
    }
}
