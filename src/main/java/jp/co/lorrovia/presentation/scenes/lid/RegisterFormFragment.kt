package jp.co.lorrovia.presentation.scenes.lid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RegisterBinding3
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

/**
 * 会員登録フォーム画面
 */
class RegisterFormFragment : BaseSceneFragment() {

    lateinit var binding: RegisterBinding3

    /** Shared with the activity, so the two-step verification screen sees the same registration. */
    val viewModel: RegisterViewModel by activityViewModels()

    /** Null while the fragment has no view; found through the activity's navHostFragment. */
    val navController: NavController?
        get() = if (view != null) {
            Navigation.findNavController(requireActivity(), R.id.navHostFragment)
        } else {
            null
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<RegisterBinding3>(inflater, R.layout.fragment_register_form, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form needs a captcha image to be sent, so one is requested as soon as it is shown.
        viewModel.loadCaptchaImage(requireContext())
    }
}
