/*
 * Shows a dialog about a point card, either to confirm a switch to a card type or to report a
 * detected change from an old card id to a new one. newInstance packs the type code, the ids and a
 * fixed request key into the arguments. onCreateDialog reads them back, builds a
 * SwitchPointCardUiModel with masked ids, binds it to an inflated layout, and sets texts, spans
 * and visibility for one of the two modes. Which mode applies depends only on whether an old card
 * id was given. Pressing OK posts a fragment result under the request key with the button, the
 * card type, the checkbox state and a log type code.
 */
package jp.co.lorrovia.presentation.scenes.home

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.HomeCheckableItemBinding as DialogHomeSwitchPointcardBinding
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import jp.co.lorrovia.utils.DeviceUtils
import app.dialog4.LdiDialogBuilder

class SwitchPointCardDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Together with the builder's setCancelable(false), this keeps back presses and outside
        // taps from cancelling the fragment's dialog.
        isCancelable = false

        // A missing type reads as getInt's default 0 before it reaches fromCode.
        val pointCardTypeArg =
            PointCardType.fromCode(requireArguments().getInt("ARG_POINT_CARD_TYPE"))
        val oldPointCardIdOrNull = requireArguments().getString("ARG_OLD_POINT_CARD_ID")
        val newPointCardIdArg = requireArguments().getString("ARG_NEW_POINT_CARD_ID")
        // An old id means a change was detected; without one, the press records a plain switch.
        val typeCode = when {
            oldPointCardIdOrNull != null -> UidLog.TypeCode.DETECTED_CHANGE_POINT_CARD
            else -> UidLog.TypeCode.SWITCHED_POINT_CARD
        }
        // Null ids become empty strings before masking, so the masker always receives a string;
        // the confirm labels show only in switch mode and only for their matching type.
        val model = SwitchPointCardUiModel(
            newPointCardType = pointCardTypeArg,
            maskedNewPointCardId = SwitchPointCardUiModel.PointCardIdMasker.maskPointCardId(
                newPointCardIdArg.orEmpty()
            ),
            maskedOldPointCardId = SwitchPointCardUiModel.PointCardIdMasker.maskPointCardId(
                oldPointCardIdOrNull.orEmpty()
            ),
            labelConfirmDocomoVisible = oldPointCardIdOrNull == null && pointCardTypeArg == PointCardType.D_POINT,
            labelConfirmPontaVisible = oldPointCardIdOrNull == null && pointCardTypeArg == PointCardType.PONTA
        )

        val builder = LdiDialogBuilder(requireActivity(), 0)
            .also { it.setCancelable(false) }

        // Inflated without a parent, because the builder takes the binding as its content.
        val binding = DataBindingUtil.inflate<DialogHomeSwitchPointcardBinding>(
            requireActivity().layoutInflater,
            R.layout.dialog_home_switch_pointcard,
            null,
            false,
            DataBindingUtil.getDefaultComponent()
        )

        binding.viewModel = model
        builder.setContentBinding(binding)
        // Without an ARG_REQUEST_KEY argument the press sends nothing; newInstance always sets it.
        // The checkbox is read at press time, and the card type is stored as the enum itself
        // rather than as its code.
        builder.setConfirmButton(R.string.dialog_btn_ok) { _, which, _ ->
            arguments?.getString("ARG_REQUEST_KEY")?.let { requestKey ->
                setFragmentResult(
                    requestKey,
                    bundleOf(
                        "RESULT_WITCH" to which,
                        "RESULT_NEW_POINT_CARD_TYPE" to pointCardTypeArg,
                        "RESULT_IS_CHECKED" to binding.checkBox.isChecked,
                        "RESULT_TYPE_CODE" to typeCode
                    )
                )
            }
        }
        // Types other than these two keep the date and checkbox texts from the layout.
        when (pointCardTypeArg) {
            PointCardType.PONTA -> {
                binding.dateText.setText(R.string.home_current_point_card_docomo)
                binding.checkBox.setText(R.string.home_register_zalnoria_ponta)
            }

            PointCardType.D_POINT -> {
                binding.dateText.setText(R.string.home_current_point_card_ponta)
                binding.checkBox.setText(R.string.home_register_zalnoria_docomo)
            }

            else -> {}
        }
        // The message ends with the link text, so the link occupies the last characters of the
        // combined string.
        val message = getString(R.string.home_dialog_switch_point_card_message3) +
            getString(R.string.home_dialog_switch_point_card_link_detail)
        val spannableString = SpannableString(message)
        // The clickable range runs from the message length minus the link length to the end; e.g.
        // 30 characters of text followed by a 4-character link gives 30 to 34.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.convenience.example/lab/app/art/1397178_8411.html")
                    )
                )
            }

            // Keeps the default link drawing from super but turns off the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, spannableString.length - getString(R.string.home_dialog_switch_point_card_link_detail).length, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The caption style covers only the characters before the link, so the two style spans
        // meet without overlapping.
        spannableString.setSpan(
            TextAppearanceSpan(builder.context, R.style.CaptionSmall),
            0,
            spannableString.length - getString(R.string.home_dialog_switch_point_card_link_detail).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            TextAppearanceSpan(builder.context, R.style.ButtonLeftTextLink),
            spannableString.length - getString(R.string.home_dialog_switch_point_card_link_detail).length,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.stateText.setText(spannableString)
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        binding.stateText.movementMethod = LinkMovementMethod.getInstance()

        // Expanded is true only when both conditions hold; the layout reads it through the
        // binding.
        val expanded = !DeviceUtils.isCutoffReached &&
            DeviceUtils.isFelicaPluginInstalled(requireContext())

        binding.expanded = expanded

        // Switch mode: INVISIBLE keeps the space of the name and amount views while GONE removes
        // the note and detail views, and a Cancel button is added with no click listener.
        if (oldPointCardIdOrNull == null) {
            builder.setHeaderIcon(
                R.string.home_dialog_switch_point_card_title,
                R.drawable.ic_common_card
            )
            binding.nameText.visibility = android.view.View.INVISIBLE
            binding.amountText.visibility = android.view.View.INVISIBLE
            binding.noteText.visibility = android.view.View.GONE
            binding.detailText.visibility = android.view.View.GONE

            builder.setNegativeButton(R.string.dialog_btn_cancel, null)
        } else {
            // Detected-change mode: the masked new and old ids fill the note and amount texts, the
            // note is tinted by card type, and no Cancel button is added.
            builder.setHeaderIcon(
                R.string.home_dialog_detected_changes_point_card_title,
                R.drawable.ic_common_card
            )
            binding.priceText.visibility = android.view.View.INVISIBLE
            binding.pointText.visibility = android.view.View.INVISIBLE
            binding.dateText.visibility = android.view.View.INVISIBLE
            binding.codeText.visibility = android.view.View.INVISIBLE

            binding.noteText.text = getString(R.string.home_dialog_detected_changes_new, model.maskedNewPointCardId)
            binding.amountText.text = getString(R.string.home_dialog_detected_changes_old, model.maskedOldPointCardId)
            when (pointCardTypeArg) {
                PointCardType.PONTA -> {
                    binding.noteText.setTextColor(ContextCompat.getColor(binding.noteText.context, R.color.ponta))
                    binding.noteText.setBackgroundColor(ContextCompat.getColor(binding.noteText.context, R.color.pontaBg))
                }
                PointCardType.D_POINT -> {
                    binding.noteText.setTextColor(ContextCompat.getColor(binding.noteText.context, R.color.dPoint))
                    binding.noteText.setBackgroundColor(ContextCompat.getColor(binding.noteText.context, R.color.dPointBg))
                }
                else -> {}
            }
        }

        return builder.create()
    }

    /**
     * Builds the argument bundle, storing the type as its Int code; either id may be null.
     */
    companion object Factory {
        fun newInstance(
            newPointCardType: PointCardType,
            newPointCardId: String?,
            oldPointCardId: String?
        ): SwitchPointCardDialogFragment = SwitchPointCardDialogFragment().apply {
            arguments = bundleOf(
                "ARG_POINT_CARD_TYPE" to newPointCardType.code,
                "ARG_NEW_POINT_CARD_ID" to newPointCardId,
                "ARG_OLD_POINT_CARD_ID" to oldPointCardId,
                "ARG_REQUEST_KEY" to "REQUEST_SWITCH_POINT_CARD",
            )
        }
    }
}
