/*
 * Collects the PIN for two-step verification during registration and reacts to the results that
 * the shared registration view model publishes. The view model is bound into the layout. Its
 * error, error code, PIN check and processing streams are observed on the view lifecycle, and each
 * is passed to a handler built with this fragment. A text watcher enables the submit button
 * whenever the typed PIN passes validation.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RegisterBinding
import jp.co.lorrovia.domain.scenes.lid.entity.value.Pin
import jp.co.lorrovia.domain.scenes.lid.entity.value.TextValidator
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel2
import jp.co.lorrovia.utils.EventObserver

class RegisterTwoStepVerificationFragment : BaseSceneFragment() {

    lateinit var binding: RegisterBinding

    /**
     * Scoped to the activity, so any other fragment of the same activity that asks for
     * RegisterViewModel gets this same instance and its state.
     */
    val viewModel: RegisterViewModel by activityViewModels()

    private val belraRixViewModel by activityViewModels<BelraRixLoadingViewModel2>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<RegisterBinding>(
            inflater, R.layout.fragment_register_two_factor_auth, container, false
        ).also { binding ->
            binding.lifecycleOwner = this
            // Lets the layout's binding expressions read from the same view model instance that
            // this fragment observes.
            binding.viewModel = viewModel
            binding.inputField.textInputEditText.setTextAppearance(R.style.ListTitleUiView)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so each return to this screen records another screen_view with
        // the screen name twoauth.
        logFirebaseEvent("screen_view", "screen_name", "twoauth")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again each time onViewCreated runs, which avoids duplicate observers when the
        // view is recreated.
        viewModel.error.observe(
            viewLifecycleOwner, EventObserver(RegisterTwoStepErrorHandler(this))
        )

        viewModel.errorCode.observe(
            viewLifecycleOwner, EventObserver(TwoStepVerificationClickHandler(this))
        )

        viewModel.pinCheckResult.observe(
            viewLifecycleOwner, EventObserver(PinCheckObserver(this))
        )

        viewModel.isProcessing.observe(viewLifecycleOwner,
            FormObserver(PinStateObserver(this), 7))

        enableBackKeyHandling()

        binding.inputField.textInputEditText.addTextChangedListener(
            object : TextWatcher {
                // The button is enabled only while the entered PIN passes validation
                override fun afterTextChanged(s: Editable?) {
                    // Recomputed after every edit from the field's current editable text, so
                    // pasting or deleting updates the button state at once.
                    binding.button.isEnabled =
                        TextValidator.isAsciiWithoutSpaces(
                            Pin(binding.inputField.textInputEditText.editableText).pin
                        )
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // nop
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // nop
                }
            }
        )
    }

    companion object
}
