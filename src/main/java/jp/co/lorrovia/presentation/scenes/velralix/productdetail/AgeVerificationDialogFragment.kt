/*
 * Shows an age-verification dialog whose title, text, buttons and logged screen view depend on an
 * AgeVerificationState read from the arguments under "state". onCreateDialog builds the dialog
 * with LdiDialogBuilder, binds an AgeVerificationDialogTextModel for the text, and attaches
 * listeners that receive the request key and a numeric code. onResume logs a screen view each time
 * the fragment resumes.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.app.Dialog
import android.os.Bundle
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.google.firebase.analytics.FirebaseAnalytics
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.databinding.ProductDetailBinding
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment

class AgeVerificationDialogFragment : AnalyticsDialogFragment() {

    companion object {
        private const val STATE_KEY = "state"
    }

    enum class AgeVerificationState{ Unverified , Verified, LOCK, LIQUOR }

    /**
     * Wraps the resolved string in b tags and parses it as HTML, so any markup characters inside
     * the string are parsed too.
     */
    fun boldHtml(@StringRes stringRes: Int): Spanned =
        HtmlCompat.fromHtml("<b>" + getString(stringRes) + "</b>", HtmlCompat.FROM_HTML_MODE_COMPACT)

    override fun onResume() {
        super.onResume()
        // A missing or non-enum state makes onResume return without logging, while onCreateDialog
        // throws for the same case.
        val screenEvent = when (arguments?.getSerializable(STATE_KEY) as? AgeVerificationState ?: return) {
            AgeVerificationState.Unverified -> DobLinkScreenViewEvent
            AgeVerificationState.Verified -> AgeVerificationOkScreenViewEvent
            // The lock and liquor-age prompts lead to registration like the unverified one.
            AgeVerificationState.LOCK, AgeVerificationState.LIQUOR -> DobLinkScreenViewEvent
        }
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenEvent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activityIns = requireActivity()
        val dialog = LdiDialogBuilder(activityIns, 0)
        dialog.setHeaderTitle(boldHtml(R.string.click_and_collect_product_age_verification))

        val binding = DataBindingUtil.inflate<ProductDetailBinding>(
            activityIns.layoutInflater, R.layout.dialog_age_verification, null, false
        )

        // Falls back to the literal "REQUEST_KEY" when no request key argument was given.
        val requestKey = arguments?.getString("REQUEST_KEY")?:"REQUEST_KEY"

        dialog.setContentBinding(binding)

        // The state argument is required here, so dialog creation fails with
        // IllegalArgumentException without it.
        val state = arguments?.getSerializable(STATE_KEY) as? AgeVerificationState ?: throw IllegalArgumentException()

        binding.productDetail = AgeVerificationDialogTextModel(state)

        when(state) {
            AgeVerificationState.Unverified, AgeVerificationState.LOCK, AgeVerificationState.LIQUOR -> {
                // This listener gets code 0, while the verified branch passes 1 for its OK button.
                dialog.setPositiveButton(
                    boldHtml(R.string.click_and_collect_product_register_birthday),
                    AgeVerificationButtonListener(
                        this@AgeVerificationDialogFragment,
                        requestKey,
                        0
                    )
                )
                dialog.setNegativeButton(
                    boldHtml(R.string.dialog_btn_cancel),
                    AgeVerificationNoClickListener(
                        this@AgeVerificationDialogFragment
                    )
                )
            }
            // A verified user gets only an OK button, with no cancel button.
            AgeVerificationState.Verified -> {
                dialog.setPositiveButton(
                    boldHtml(R.string.dialog_btn_ok),
                    AgeVerificationButtonListener(
                        this@AgeVerificationDialogFragment,
                        requestKey,
                        1
                    )
                )
            }
        }
        return dialog.create()
    }
}
