package jp.co.lorrovia.presentation.scenes.settings.easypay

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.payment.PaymentType
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.EasyPaySettingBinding
import jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginHandler
import jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginHandlerFactory
import jp.co.lorrovia.presentation.scenes.coupon.used.UsedCouponChangeObserver
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

/**
 * イージーペイ設定画面
 *
 * Shows the easy-pay status, the payment methods (set / release buttons) and the security section
 * the view model builds, and runs the actions its click events ask for.
 */
class EasyPaySettingFragment : InjectableEasyPaySettingFragment() {

    @Inject
    lateinit var auIdLoginFacadeFactory: CalbeZaLoginHandlerFactory

    lateinit var binding: EasyPaySettingBinding

    val viewModel: EasyPaySettingViewModel by viewModels()

    /** The au ID login used to set au PAY as the easy-pay method; a finished login stores it and reloads the list. */
    val auIdLoginFacade: CalbeZaLoginHandler by lazy {
        auIdLoginFacadeFactory.create(
            this,
            { viewModel.paymentModel.setPaymentType(PaymentType.AU_PAY); loadStatus() },
            { viewModel.messageEvent.value = jp.co.lorrovia.utils.Event(it) },
            false,
        )
    }

    /** Null when the device offers no keyguard service. */
    val keyguardManager: KeyguardManager?
        get() = context?.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager

    /** The method whose release is being confirmed (set by ReleaseMethodClickHandler). */
    var releasePaymentType: PaymentType? = null

    private val adapter = GroupieAdapter()

    fun sendAnalyticsEvent(event: String, paramKey: String, paramValue: String) =
        logFirebaseEvent(event, paramKey, paramValue)

    /**
     * Called with the section list that changed ([cards]); the screen always shows both sections,
     * payment methods first, so both are read back from the view model.
     */
    fun showCardList(cards: List<Group>) {
        adapter.update(viewModel.paymentItems.value.orEmpty() + viewModel.securityItems.value.orEmpty())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<EasyPaySettingBinding>(
            inflater,
            R.layout.fragment_easypay_setting,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@EasyPaySettingFragment.viewModel
            recyclerView.adapter = adapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.paymentItems.observe(viewLifecycleOwner, UsedCouponChangeObserver(this, 12))
        viewModel.securityItems.observe(viewLifecycleOwner, UsedCouponChangeObserver(this, 12))
        viewModel.settingClick.observe(viewLifecycleOwner, EventObserver(SettingMethodClickHandler(this)))
        viewModel.releaseClick.observe(viewLifecycleOwner, EventObserver(ReleaseMethodClickHandler(this)))
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(ErrorDialogLauncher(this)))
        viewModel.dialogEvent.observe(viewLifecycleOwner, EventObserver(DeviceCredentialLauncher(this)))
        // The au ID login's and the release's messages.
        viewModel.message.observe(viewLifecycleOwner, EventObserver { showMessageDialog("", it) })
        // The security switch shows the stored flag (isReady publishes it) and is offered only on a
        // device with a secure lock screen, which DeviceCredentialLauncher needs.
        viewModel.paymentModel.isReady
        viewModel.isSettingEnabled.value = keyguardManager?.isKeyguardSecure == true
        loadStatus()
    }

    override fun onResume() {
        super.onResume()
        logFirebaseEventWithBuilder("screen_view") { FirebaseParamsInitializer(this) }
    }

    /** Results of the release dialog (3) and of the device credential screen (10003). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Release confirmed (au PAY logout dialog): au PAY logs out and the easy-pay method goes
            // back to none; a failed logout shows its message.
            3 -> {
                val type = releasePaymentType
                if (resultCode == Activity.RESULT_OK && type != null) {
                    try {
                        viewModel.paymentModel.selectPaymentType(type)
                    } catch (e: IllegalStateException) {
                        viewModel.messageEvent.value = jp.co.lorrovia.utils.Event(e.message ?: "")
                    }
                }
                releasePaymentType = null
            }
            // Device credential confirmed: the security setting takes the switch's new state;
            // cancelled: the stored state is published again, so the switch springs back.
            10003 -> viewModel.setPaymentEnabled((resultCode == Activity.RESULT_OK) != (viewModel.isAuthorized.value == true))
        }
    }

    private fun loadStatus() {
        viewLifecycleOwner.lifecycleScope.launch {
            EasyPayStatusLoader(viewModel).load()
        }
    }
}
