/*
 * Backs the stamp rally list screen. It loads campaigns from the campaign model, turns each one
 * into a list row wired to a click handler or a guard, and reports progress, errors and navigation
 * through LiveData events. Loading runs in coroutines on the main dispatcher under a job the view
 * model owns, and that job is cancelled when the view model is cleared. Each row action first
 * checks the user data model: a user who is not logged in gets a login event. Apart from the stamp
 * rally click, a missing member card posts the message event instead of going on.
 */
package jp.co.lorrovia.presentation.scenes.belvetix

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ce.UserDataModel
import com.xwray.groupie.Section
import dagger.hilt.android.lifecycle.HiltViewModel
import ef.MideTiaCampaign
import je.CampaignGuardInput
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignModel
import jp.co.lorrovia.presentation.view.Guard
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.EventUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import me.EntryGuardInput
import xf.BelveTixCampaign
import zg.CampaignGuardedItem
import zg.EntryGuardedItem
import zg.MideTiaItem
import zg.BelveTixItem
import kotlin.coroutines.CoroutineContext

/**
 * スタンプラリー一覧画面のViewModelです。
 */
@HiltViewModel
class BelveTixListViewModel @Inject constructor(
    private val campaignModel: CampaignModel,
    private val userDataModel: UserDataModel,
) : ViewModel(), CoroutineScope {

    /**
     * The main dispatcher lets coroutine bodies set LiveData values directly. The getter reads job
     * only when called, so job is already set by the time launch uses it.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Because this is a SupervisorJob, a failing child coroutine does not cancel the others or the
     * scope.
     */
    private val job = SupervisorJob()

    // スタンプラリー一覧
    val belveTixItems = MutableLiveData<Event<List<Section>>>()

    init {
        // This runs during construction, before errors and the guards and click handlers below are
        // created.
        userDataModel.refresh()
    }

    // エラー情報の通知
    val errors = MutableLiveData<Event<Exception>>()

    // 進捗表示制御
    val progressVisibility = MutableLiveData<Int>(View.GONE)

    // スタンプラリートップ画面への遷移
    val openBelveTixEvent = MutableLiveData<Event<BelveTixCampaign>>()

    // レシートスタンプ画面への遷移
    val mideTiaEvent = MutableLiveData<Event<MideTiaCampaign>>()

    // ログイン画面への遷移
    val loginNavigation = MutableLiveData<Event<LoginDestination>>()

    // 会員カード未登録時のメッセージ表示
    val messageEvent = MutableLiveData<Event<Unit>>()


    /**
     * スタンプラリー一覧を読み込みます。
     */
    fun loadStampRallies(isRefresh: Boolean) {
        launch {
            try {
                progressVisibility.value = View.VISIBLE
                // fetch returns a result list together with an error. An Exception error is
                // reported, but the list is still shown, so rows can appear alongside an error
                // event.
                val (result, error) = campaignModel.fetch(isRefresh, false)
                if(error is Exception){
                    errors.value = Event(error)
                }

                belveTixItems.value =
                    Event(
                        listOf(Section().apply {
                            // Plain rows get the click lambdas and guarded rows get their guard's
                            // handler. The when has no else branch, so a new CampaignItem kind
                            // needs its own branch here.
                            update(result.map {  item ->
                                when (item) {
                                    is CampaignItem.MideTia -> MideTiaItem(item.campaign,onMideTiaClick)
                                    is CampaignItem.BelveTix -> BelveTixItem(item.campaign,onBelveTixClick)
                                    is CampaignItem.EntryGuarded -> EntryGuardedItem(item.campaign,entryGuard.handler)
                                    is CampaignItem.CampaignGuarded -> CampaignGuardedItem(item.campaign,campaignGuard.handler)
                                }
                            })
                        })
                    )
            } catch (e: Exception) {
                // A thrown failure replaces the list with one empty Section, which removes the old
                // rows.
                errors.value = Event(e)
                belveTixItems.value = Event(listOf(Section()))
            } finally {
                // This runs after both success and failure, so observers always get a
                // load-finished signal and the spinner is hidden.
                EventUtils.post(loadingEvent)
                progressVisibility.value = View.GONE
            }
        }
    }

    // 認証ガード
    val entryGuard =
        Guard<EntryGuardInput> {
            // The result is true only for a logged-in user with a member card. A guest is sent to
            // login with point card registration, and a member without a card gets the message
            // event.
            when {
                !userDataModel.isLoggedIn() -> {
                    loginNavigation.value = Event(LoginDestination.LoginAndPointCard)
                    false
                }

                userDataModel.memberCard() != null -> true
                else -> {
                    EventUtils.post(messageEvent)
                    false
                }
            }
        }

    /**
     * Same instance as entryGuard, under a second name.
     */
    val entryGuardView: Guard<EntryGuardInput> = entryGuard

    val campaignGuard =
        Guard<CampaignGuardInput> {
            // Same decision as entryGuard, applied to campaign-guarded rows.
            when {
                !userDataModel.isLoggedIn() -> {
                    loginNavigation.value = Event(LoginDestination.LoginAndPointCard)
                    false
                }

                userDataModel.memberCard() != null -> true
                else -> {
                    EventUtils.post(messageEvent)
                    false
                }
            }
        }

    val campaignGuardView: Guard<CampaignGuardInput> = campaignGuard

    val loginNavigationLiveData: MutableLiveData<Event<LoginDestination>> = loginNavigation

    val messageEventView: MutableLiveData<Event<Unit>> = messageEvent

    // 読み込み完了の通知
    val loadingEvent = MutableLiveData<Event<Unit>>()
    /**
     * Same instance as loadingEvent, which loadStampRallies only reads after construction.
     */
    val loadingEventView: MutableLiveData<Event<Unit>> = loadingEvent

    // スタンプラリーアイテムがクリックされた場合
    val onBelveTixClick: (BelveTixCampaign) -> Unit = { campaign ->
        when {
            // Opening a stamp rally needs only a login and sends the plain Login destination, with
            // no member card check.
            !userDataModel.isLoggedIn() -> loginNavigation.value =
                Event(LoginDestination.Login)

            else -> {
                openBelveTixEvent.value = Event<BelveTixCampaign>(campaign)
            }
        }
    }

    // レシートスタンプアイテムがクリックされた場合
    val onMideTiaClick: (MideTiaCampaign) -> Unit = { campaign ->
        when {

            // Same checks as the guards, but the handler acts directly instead of returning a
            // result.
            !userDataModel.isLoggedIn() -> {
                loginNavigation.value = Event(LoginDestination.LoginAndPointCard)
            }

            userDataModel.memberCard() != null -> mideTiaEvent.value = Event<MideTiaCampaign>(campaign)
            else -> {
                EventUtils.post(messageEvent)
            }
        }
    }
    override fun onCleared() {
        super.onCleared()
        // Cancels the scope's coroutines, and coroutines launched after this do not run.
        job.cancel()
    }

}
