/*
 * Routes callbacks from many unrelated libraries and screens to the code that handles them,
 * through a single class that implements all of their listener interfaces. Each instance captures
 * an untyped target and an integer kind. When an interface method fires, it casts the target to
 * the type that method needs and delegates to it. Where a method has several behaviours, kind
 * selects the branch. Kind values are numbered separately per method, so kind 0 means different
 * things in accept, onSuccess, onFailure, ready and onFragmentResult. A target of the wrong type
 * for the chosen method and kind only fails, with a ClassCastException, when the callback is
 * delivered.
 */
package androidx.core.view.inputmethod

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.c

import bo.app.t1_2

import com.braze.location.GooglePlayLocationUtils
import com.braze.managers.IBrazeGeofenceLocationUpdateListener
import com.braze.models.cards.ICardListener
import com.braze.ui.feed.view.BaseFeedCardView
import com.google.android.datatransport.h_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2
import com.google.android.datatransport.runtime.scheduling.persistence.d_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.RateLimitProto
import com.google.firebase.inappmessaging.internal.RateLimiterClient
import com.google.firebase.inappmessaging.internal.TestDeviceHelper
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.RemoteMessage
import com.google.internal.firebase.inappmessaging.v1.sdkserving.i
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener

import io.reactivex.n_2
import io.reactivex.u_2
import io.reactivex.w_2

import java.util.concurrent.CountDownLatch

import jp.bravovel.calbeza.ui.home.ScanFragment
import jp.bravovel.calbeza.ui.paymentservice.PaymentServiceFragment
import jp.bravovel.calbeza.ui.web.WebViewActivity
import jp.co.lorrovia.AndroidApplication
import jp.co.lorrovia.domain.scenes.lid.entity.value.Prefecture
import jp.co.lorrovia.domain.scenes.zenrinsearchstore.StoreInfo
import jp.co.lorrovia.presentation.scenes.MainActivity
import jp.co.lorrovia.presentation.scenes.campaign.CampaignFragment
import jp.co.lorrovia.presentation.scenes.velralix.VelraLixActivity
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartViewModel
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationFragment
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationViewModel
import jp.co.lorrovia.presentation.scenes.velralix.paymentstandby.VelraLixPaymentStandbyFragment
import jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsFragment
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel2
import jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LidDPointCardSelectionFragment
import jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormWithExternalAuthFragment
import jp.co.lorrovia.presentation.scenes.mystore.select.MyStoreSelectFragment
import jp.co.lorrovia.presentation.scenes.mystore.select.MyStoreSelectUserAction
import jp.co.lorrovia.presentation.scenes.selfpay.SelfPayActivity
import jp.co.lorrovia.presentation.scenes.selfpay.SelfPayDeviceStatus
import jp.co.lorrovia.presentation.scenes.selfpay.scanstore.SelfPayScanStoreFragment
import jp.co.lorrovia.presentation.scenes.selfpay.scanstore.SelfPayScanStoreViewModel
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart.SelfPayCartFragment
import jp.co.lorrovia.presentation.scenes.splash.SplashActivity
import jp.co.lorrovia.presentation.scenes.storesearch.StoreSearchViewModel2

import kotlin.Pair

import app.functional.g_2
import app.functional.o_2
import app.functional.r_2

import z1.b_2

import clickcollect.PaymentMethod

/**
 * Shared callback object: [kind] selects which callback body runs against the captured [target].
 */
@Suppress("UNCHECKED_CAST")
class a_2(val target: Any?, val kind: Int) : InputConnectionCompat.OnCommitContentListener,
    NavigationBarView.OnItemSelectedListener, OnCompleteListener<Any?>, ICardListener, b_2.a_2<Any?>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, r_2<Any?>, w_2<Any?>, o_2<Any?, Any?>, ProgramaticContextualTriggers.Listener, io.reactivex.o_2<Any?>, MetricsLoggerClient.EngagementMetricsLoggerInterface, MarketingCloudSdk.WhenReadyListener, SFMCSdkReadyListener, ActivityResultCallback<Any?>, OnItemClickListener, FragmentResultListener, PushModuleReadyListener, OnSuccessListener<Any?>, OnFailureListener, g_2<Any?> {
    /**
     * Ignores kind: any instance whose target is a View can serve as the commit-content listener,
     * and the Boolean from InputConnectionCompat.a becomes the listener's answer.
     */
    override fun onCommitContent(compat: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean {
        return InputConnectionCompat.a(target as View, compat, flags, bundle)
    }

    /**
     * Kind 9 routes the finished task to the SessionReportingCoordinator target. Every other kind
     * treats the target as a CountDownLatch and passes it to Utils.c. Whatever the delegate
     * returns becomes the result of the continued task.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            9 -> SessionReportingCoordinator.a(target as SessionReportingCoordinator, task)
            else -> Utils.c(target as CountDownLatch, task)
        }
    }

    /**
     * Ignores kind; the completed task and the captured t1_2 target go unchanged to t1_2.b.
     */
    override fun onComplete(task: Task<Any?>) {
        t1_2.b(target as t1_2, task)
    }

    /**
     * Ignores kind; the target must be a BaseFeedCardView, which BaseFeedCardView.b receives when
     * the card reports an update.
     */
    override fun onCardUpdate() {
        BaseFeedCardView.b(target as BaseFeedCardView<*>)
    }

    /**
     * Kind 8 hands the provider to the Crashlytics native-component proxy. Any other kind assumes
     * a ProxyAnalyticsConnector target.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            8 -> CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> ProxyAnalyticsConnector.a(target as ProxyAnalyticsConnector, provider)
        }
    }

    /**
     * Kinds 0 to 3 each pair a target type with an expected value type. Any other kind, such as 7,
     * falls to the default branch, which expects a Boolean value and a target of type
     * com.google.internal.firebase.inappmessaging.v1.a_2.f_2.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> FirebaseInAppMessaging.a(target as FirebaseInAppMessaging, value as TriggeredInAppMessage)
            // Completes the captured source's task with the value as delivered, so whoever waits
            // on that task receives it.
            1 -> (target as TaskCompletionSource<Any?>).setResult(value)
            2 -> (target as AnalyticsEventsManager).updateContextualTriggers(value as i)
            3 -> (target as TestDeviceHelper).processCampaignFetch(value as i)
            else -> InAppMessageStreamManager.u(target as com.google.internal.firebase.inappmessaging.v1.a_2.f_2, value as Boolean)
        }
    }

    /**
     * Ignores kind; the value must be a RateLimitProto.RateLimit, and the delegate's result is
     * returned as the mapped value.
     */
    override fun apply(value: Any?): Any? {
        return RateLimiterClient.g(target as RateLimiterClient, value as RateLimitProto.RateLimit)
    }

    /**
     * The captured n_2 target receives each trigger string through the module's static helper.
     */
    override fun onEventTrigger(s: String) {
        ProgrammaticContextualTriggerFlowableModule.b(target as n_2<Any?>, s)
    }

    /**
     * The captured target is a Task, which InAppMessageStreamManager.E ties to the supplied
     * emitter.
     */
    override fun b(emitter: u_2<Any?>) {
        InAppMessageStreamManager.E(target as Task<Any?>, emitter)
    }

    /**
     * Kinds 4, 5 and 6 each act on a different target type. Kinds 5 and the default return null,
     * because execute must produce a value even when the work has no result.
     */
    override fun execute(): Any? {
        return when (kind) {
            4 -> (target as d_2).L()
            5 -> {
                (target as k_2).i.d()
                null
            }
            6 -> (target as com.google.android.datatransport.runtime.scheduling.persistence.c).k()
            else -> {
                // For the default kind, every entry returned by scheduler.b.g1() goes to
                // scheduler.c.a with the constant 1. An empty result makes no calls, and null is
                // returned either way.
                val scheduler = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2
                for (entry in scheduler.b.g1()) {
                    scheduler.c.a(entry, 1)
                }
                null
            }
        }
    }

    /**
     * Ignores kind; clicks on list items go to the products fragment's handler along with the
     * clicked item and view.
     */
    override fun onItemClick(item: Item<*>, view: View) {
        VelraLixProductsFragment.onProductClick(target as VelraLixProductsFragment, item, view)
    }

    /**
     * Kinds 0 to 2 pass the value and the captured callback through separate
     * GooglePlayLocationUtils helpers. Kinds 3 to 8 invoke the target function with the value
     * directly; for example, kind 6 lands in the "5, 6" branch and calls target(value). Any other
     * kind treats the target as a u_2 emitter.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            0 -> GooglePlayLocationUtils.c(value, target as Function1<Any?, Unit>)
            1 -> GooglePlayLocationUtils.d(value, target as Function1<Any?, Unit>)
            2 -> GooglePlayLocationUtils.f(value, target as Function1<Any?, Unit>)
            3 -> (target as Function1<Any?, Unit>).invoke(value)
            4 -> (target as Function1<Any?, Unit>).invoke(value)
            5, 6 -> (target as Function1<Any?, Unit>).invoke(value)
            7, 8 -> (target as Function1<Any?, Unit>).invoke(value)
            else -> InAppMessageStreamManager.G(target as u_2<Any?>, value)
        }
    }

    /**
     * Kind 19 forwards the captured Event array to SFMCSdk.Companion.d once the SDK is ready. Any
     * other kind expects a RemoteMessage target.
     */
    override fun ready(sdk: SFMCSdk) {
        when (kind) {
            19 -> SFMCSdk.Companion.d(target as Array<Event>, sdk)
            else -> {
                val message = target as RemoteMessage
                // The message is rewrapped with kind 0, the branch of ready(PushModuleInterface)
                // that casts the target to RemoteMessage and hands it to the push message manager.
                sdk.mp(a_2(message, 0))
            }
        }
    }

    /**
     * Each failure kind maps to a different target type: kind 0 a geofence listener, kind 1 a u_2
     * emitter, kind 2 a SplashActivity, and any other kind a StoreSearchViewModel2.
     */
    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> {
                GooglePlayLocationUtils.b(target as IBrazeGeofenceLocationUpdateListener, exception)
            }
            1 -> {
                InAppMessageStreamManager.t(target as u_2<Any?>, exception)
            }
            2 -> {
                val activity = target as SplashActivity
                // When the application-wide startupDone flag is still false, the activity goes
                // back through its splash navigation. Otherwise it opens MainActivity directly.
                if (!AndroidApplication.startupDone) {
                    activity.navigateToSplash()
                } else {
                    MainActivity.Launcher.startMainActivity(activity)
                }
            }
            else -> {
                val vm = target as StoreSearchViewModel2
                vm.onLocationFailure()
            }
        }
    }

    /**
     * Ignores kind; the captured marketing-cloud event and the ready SDK are passed together to
     * Event.a.
     */
    override fun ready(sdk: MarketingCloudSdk) {
        com.salesforce.marketingcloud.events.Event.a(target as com.salesforce.marketingcloud.events.Event, sdk)
    }

    /**
     * Kind 0 hands the captured RemoteMessage to the push message manager. Other kinds refresh the
     * inbox with a callback built by c from 7, the captured function and the push module itself.
     */
    override fun ready(pmi: PushModuleInterface) {
        when (kind) {
            0 -> {
                pmi.pushMessageManager.handleMessage(target as RemoteMessage)
            }
            else -> {
                val function = target as Function1<*, *>
                pmi.inboxMessageManager.refreshInbox(c(7, function, pmi))
            }
        }
    }

    /**
     * The Boolean from NavigationUI.b tells the navigation bar whether to mark the item as
     * selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.b(target as NavController, item)
    }

    /**
     * The result's type depends on kind: ActivityResult for 20 to 22 and the default, Boolean for
     * 24 and 28, and Pair for 26 and 27. Kinds not listed, such as 23 or 25, fall to the default,
     * which casts the target to SelfPayCartFragment.
     */
    override fun onActivityResult(value: Any?) {
        when (kind) {
            20 -> {
                ScanFragment.onScanActivityResult(target as ScanFragment, value as ActivityResult)
            }
            21 -> {
                PaymentServiceFragment.onPaymentServiceActivityResult(target as PaymentServiceFragment, value as ActivityResult)
            }
            22 -> {
                WebViewActivity.onWebViewActivityResult(target as WebViewActivity, value as ActivityResult)
            }
            24 -> {
                val activity = target as VelraLixActivity
                val isCreditSelected = value as Boolean
                // Only a true result changes anything. The current cart is copied with the
                // credit-card method, stored, and then cartState is rebuilt from that same copy,
                // so both reflect it. A null cart leaves both untouched.
                if (isCreditSelected) {
                    val viewModel = activity.cartViewModel.value as VelraLixCartViewModel
                    val cart = viewModel.cart.value
                    if (cart != null) {
                        val updated = cart.copy(paymentMethod = PaymentMethod.CREDIT_CARD)
                        viewModel.updateCart(updated)
                        viewModel.cartState.value = viewModel.toCartState(updated)
                    }
                }
            }
            26 -> {
                val fragment = target as LidDPointCardSelectionFragment
                val pair = value as Pair<*, *>
                // Only the Pair's second component is read as the registration flag. Both
                // view-model fields are set before startTransition runs.
                val registered = pair.component2() as Boolean
                (fragment.belraRixViewModel.value as BelraRixLoadingViewModel2).pointCardRegistered = registered
                val viewModel = fragment.belraRixViewModel.value as BelraRixLoadingViewModel2
                viewModel.transitionFlowType = TransitionFlowType.PointCardViaWebView(null)
                fragment.startTransition()
            }
            27 -> {
                val fragment = target as MyStoreSelectFragment
                val pair = value as Pair<*, *>
                val scanned = pair.component1() as Boolean
                // A result such as (true, uri) selects the store: StoreInfo is parsed from the URI
                // text and returned under RESULT_USER_ACTION with RESULT_OK. Results (false, uri)
                // or (true, null) do nothing, and a fragment with no activity sets no result.
                val uri = pair.component2() as Uri?
                if (scanned && uri != null) {
                    val storeInfo = StoreInfo.fromUrl(uri.toString())
                    fragment.activity?.let { activity ->
                        val intent = Intent()
                            .putExtra("RESULT_USER_ACTION",
                                MyStoreSelectUserAction.StoreSelectFromWebAction(storeInfo))
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
            28 -> {
                val activity = target as SelfPayActivity
                val vm = activity.scanStoreViewModel
                (vm.value as SelfPayScanStoreViewModel).scanState.value = SelfPayScanStoreViewModel.ScanState.NotFoundScanned
                val isFinish = value as Boolean
                if (isFinish) {
                    activity.finish()
                }
            }
            else -> {
                val fragment = target as SelfPayCartFragment
                val result = value as ActivityResult
                // Only a RESULT_OK result reloads the cart, passing the host activity as its
                // device status.
                if (result.resultCode == Activity.RESULT_OK) {
                    val model = fragment.viewModel
                    val deviceStatus = fragment.activity as SelfPayDeviceStatus
                    model.reload(deviceStatus)
                }
            }
        }
    }

    /**
     * Each kind reads its own bundle key and checks its own request key. Bundle.getInt returns 0
     * for a missing key, which differs from BUTTON_POSITIVE (-1), and getBoolean returns false. So
     * a missing flag counts as declined in every branch.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            1 -> {
                val self = target as CampaignFragment
                val isOk = bundle.getInt("RESULT_WITCH") == DialogInterface.BUTTON_POSITIVE
                if (requestKey == "REQUEST_POINT_CARD_REGISTER" && isOk) {
                    self.activity?.let {
                        it.startActivity(
                            Intent(it, MainActivity::class.java)
                                .putExtra("REQUEST_POINT_CARD_REGISTRATION", true))
                    }
                }
            }
            6 -> {
                val fragment = target as RegisterFormWithExternalAuthFragment
                // Any which-value other than BUTTON_POSITIVE counts as cancel. Otherwise
                // RESULT_INDEX (0 if absent) becomes the prefecture code. Validation is recomputed
                // after the form state update, and only when a form state exists.
                val isCanceled = bundle.getInt("RESULT_WITCH") != DialogInterface.BUTTON_POSITIVE
                if (requestKey == "REQUEST_SELECT_PREFECTURE_CODE" && !isCanceled) {
                    val vm = fragment.viewModel
                    val code = bundle.getInt("RESULT_INDEX")
                    vm.formState.value?.let { withData ->
                        vm.updateFormState(withData.copy(customerPref = Prefecture(code)))
                        vm.validationState.value = vm.validate()
                    }
                }
            }
            7 -> {
                SelfPayScanStoreFragment.onAttentionAlertResult(
                    target as SelfPayScanStoreFragment,
                    requestKey, bundle)
            }
            // Kind 0 passes the request key and bundle unchanged to the captured two-argument
            // function via FragmentKt.a.
            0 -> FragmentKt.a(target as Function2<String, Bundle, Unit>, requestKey, bundle)
            2 -> {
                val activity = target as VelraLixActivity
                // Kind 2 reads the key "WHICH", not "RESULT_WITCH" as kinds 1 and 6 do.
                val isOk = bundle.getInt("WHICH") == DialogInterface.BUTTON_POSITIVE
                if (requestKey == "REQUEST_PAYMENT_DIALOG" && isOk) {
                    val vm = activity.confirmationViewModel.value as VelraLixCartConfirmationViewModel
                    vm.startPayment()
                }
            }
            3 -> {
                val that = target as VelraLixCartConfirmationFragment
                // Kind 3 reads a Boolean flag rather than a dialog button code.
                val isOk = bundle.getBoolean("RESULT_OK")
                if (requestKey == "REQUEST_PRE_PAYMENT_NOTICE_DIALOG" && isOk) {
                    val vm = that.viewModel
                    vm.startPayment()
                }
            }
            4 -> {
                VelraLixPaymentStandbyFragment.onConfirmFinishResult(
                    target as VelraLixPaymentStandbyFragment,
                    requestKey, bundle)
            }
            5 -> {
                VelraLixProductsFragment.onDialogResult(
                    target as VelraLixProductsFragment,
                    requestKey, bundle)
            }
            else -> {
                // The default kind invokes the captured no-argument function only for the
                // membership-cancellation request key with OK set to true.
                val listener = target as Function0<*>
                val isOk = bundle.getBoolean("OK")
                if (requestKey == "jp.co.lorrovia.presentation.scenes.settings.cancellidmembership.REQUEST_OK" && isOk) {
                    listener.invoke()
                }
            }
        }
    }

    /**
     * Ignores kind; CampaignCacheClient.c decides whether the value passes the filter.
     */
    override fun test(value: Any?): Boolean {
        return CampaignCacheClient.c(target as CampaignCacheClient, value as i)
    }

    /**
     * Ignores kind; on subscription the module target is given the emitter through its static
     * helper.
     */
    override fun subscribe(emitter: n_2<Any?>) {
        ProgrammaticContextualTriggerFlowableModule.a(target as ProgrammaticContextualTriggerFlowableModule, emitter)
    }

    /**
     * Ignores kind; each logged byte array is passed with the h_2 target to
     * TransportClientModule.b.
     */
    override fun logEvent(bs: ByteArray) {
        TransportClientModule.b(target as h_2, bs)
    }
}
