/*
 * Rebuilds the Groupie sections of the EasyPay settings list and writes them into target whenever
 * an observed LiveData changes. The kind chosen at construction picks the branch: 0 builds the
 * status and payment-list sections, and any other value builds the security section. The emitted
 * value is ignored, and each branch reads the current values from the view model, so one observer
 * can be attached to several sources.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.xwray.groupie.Section
import jp.co.lorrovia.android.R
import app.payment.PaymentType

class EasyPaySettingObserver(
    private val viewModel: EasyPaySettingViewModel,
    private val target: MediatorLiveData<List<Section>>,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> onChangedOnPayment()
            else -> onChangedOnSecurity()
        }
    }

    private fun onChangedOnPayment() {
        val source = viewModel.payments.value
        // While payments is still null, nothing is emitted, so target keeps whatever sections it
        // held before.
        if (source != null) {
            // With no selected method the code falls back to "0". A payment counts as selected
            // only if its easyPayNo equals that code; otherwise EasyPayStatusItem receives null.
            val code = viewModel.selectedMethod.value?.code ?: "0"
            val selected = source.firstOrNull { it.easyPayNo == code }
            val item = EasyPayStatusItem(selected)
            val statusSection = Section().apply {
                setHeader(EasyPayHeaderItem(R.string.settings_easypay_setting_section_status))
                add(item)
            }

            val method = viewModel.selectedMethod.value
            val methodCode = method?.code ?: "0"
            val paymentItems = source.map {
                EasyPayPaymentItem(
                    item = it,
                    settingPayNo = methodCode,
                    onSettingButtonClick = viewModel.settingClick.listener,
                    onReleaseButtonClick = viewModel.releaseClick.listener,
                )
            }
            val paymentSection = Section().apply {
                setHeader(EasyPayHeaderItem(R.string.settings_easypay_setting_section_payment_list))
                addAll(paymentItems)
            }

            target.value = listOf(statusSection, paymentSection)
        }
    }

    private fun onChangedOnSecurity() {
        val source = viewModel.isAuthorized.value
        if (source != null) {
            // A null isSettingEnabled counts as false here, so the security rows appear only when
            // a method other than NONE is chosen and setting is explicitly enabled.
            val visible = viewModel.selectedMethod.value != PaymentType.NONE &&
                    viewModel.isSettingEnabled.value == true
            val securitySection = if (visible) {
                Section().apply {
                    add(EasyPaySecurityHeaderItem())
                    add(EasyPaySecurityItem(viewModel, source))
                    add(EasyPaySecurityFooterItem())
                }
            } else Section()
            target.value = listOf(securitySection)
        }
    }
}
