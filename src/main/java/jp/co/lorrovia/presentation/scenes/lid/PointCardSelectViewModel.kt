/*
 * Handles the member's choice of point card: a coroutine on the main dispatcher may first record a
 * UID log, then switches the stored card type, ends the current login and session, and reports the
 * chosen position. The log step runs only when the cutoff check is true or the Felica plugin is
 * missing. If the log store reports too many logs, only errorEvent fires and the card switch is
 * skipped. All launched work is tied to one Job that is cancelled in onCleared.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.LidRepository
import app.auth.MemberCardView
import app.config2.PointCard
import javax.inject.Inject
import app.error.PermissionException
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import jp.co.lorrovia.utils.DeviceUtils2
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class PointCardSelectViewModel @Inject constructor(
    private val userDataModel: MemberCardView,
    private val loginModel: LidRepository,
    val uidLogModel: LogMonitorRepository,
    @ApplicationContext private val context: Context
) : ViewModel(), CoroutineScope {
    /**
     * Parent of every coroutine that selectPointCard launches, so clearing the view model stops
     * any selection still in progress.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()

        job.cancel()
    }

    val errorEvent = MutableLiveData<Event2<Exception>>()
    val selectedPositionEvent = MutableLiveData<Event2<Int>>()
    /** The member's point card as it was when a card was chosen; null when none is registered. */
    val pointCard = MutableLiveData<PointCard?>()
    fun selectPointCard(position: Int, pointCardType: PointCardType) {
        launch {
            // UIDログの送信
            if (DeviceUtils2.isCutoffReached()
                || !DeviceUtils2.isFelicaPluginInstalled(context)
            ) {
                // A full log store stops the selection here: pointCard, the card type, the session
                // and selectedPositionEvent are all left as they were.
                if (uidLogModel.hasTooManyLogs()) {
                    errorEvent.value = Event2(PermissionException())
                    return@launch
                }
                val uidLog = UidLog(
                    UidLog.TypeCode.SELECT_POINT_CARD,
                    UidLog
                        .actionNameFor(pointCardType)
                )
                // Submission is launched outside this view model's scope, so clearing the view
                // model does not cancel it, and the selection goes on without waiting for it.
                GlobalScope.launch {
                    uidLogModel.submitUidLog(uidLog, false)
                }.start()
            }

            // Read before setCardType, logout and clearSession run, so it holds the member state
            // from before the switch.
            pointCard.value = userDataModel.owner
            loginModel.setCardType(pointCardType)
            loginModel.logout()
            loginModel.clearSession()
            // Emitted last, so observers get the position only after the card type is set and the
            // session is cleared.
            selectedPositionEvent.value = Event2(position)
        }
    }
}
