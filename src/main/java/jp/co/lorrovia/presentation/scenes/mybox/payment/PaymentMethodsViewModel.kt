/*
 * Keeps the payment method list and the current selection as LiveData and merges them into one
 * Groupie section for the list adapter. Item taps arrive through the PaymentMethodListener
 * callback. Each tap toggles the selection on the main thread, writes the change to the repository
 * or flushes it, and emits a one-shot selection or deselection event.
 */
package jp.co.lorrovia.presentation.scenes.mybox.payment

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.xwray.groupie.Section
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.mybox.MyBoxSystemErrorBindableItem
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.nortario.model.NortaRioInfoItem
import app.mybox.repository.MyBoxRepository

/**
 * 支払い方法選択画面のViewModel.
 */
@HiltViewModel
class PaymentMethodsViewModel @Inject constructor(
    private val model: MyBoxRepository
) : ViewModel(),
        CoroutineScope,
        PaymentMethodItem.PaymentMethodListener {

    private val job = Job()

    /**
     * 支払い方法の保存先.
     */
    val paymentModel: MyBoxRepository get() = model

    /**
     * ローディング中か.
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * 支払い方法選択済みイベント.
     */
    val selectedEvent = MutableLiveData<Event2<NortaRioInfoItem>>()

    /**
     * 支払い方法選択解除イベント.
     */
    val deselectEvent = MutableLiveData<Event2<Unit>>()

    /**
     * システムエラー表示をリロードする.
     */
    val reloadSystemError = MutableLiveData<Unit>()

    /**
     * 支払い方法リスト.
     */
    val items = MutableLiveData<List<NortaRioInfoItem>>()

    /**
     * 選択済み支払い方法.
     */
    val selectedItem = MutableLiveData<NortaRioInfoItem?>()

    /**
     * 画面を閉じるイベント.
     */
    val pendingDismiss = MutableLiveData<Event2<Unit>>()

    /**
     * 画面を閉じるイベント.
     */
    val dismiss = pendingDismiss

    /**
     * ListAdapter用のコンバートリスト.
     */
    val combined = MediatorLiveData<List<Section>>().apply {
        // A change to either source rebuilds the whole section, which keeps the rows and the
        // selected highlight in step.
        addSource(items) {
            rebuildItems(this)
        }
        addSource(selectedItem) {
            rebuildItems(this)
        }
    }

    private fun rebuildItems(data: MediatorLiveData<List<Section>>) {
        // The result is always a one-element list, and the header is set in both branches.
        data.value = listOf(Section().apply {
            items.value
                ?.map {
                    // Selection is decided by equality with selectedItem, so any item equal to the
                    // selected one is drawn as selected.
                    PaymentMethodItem(it, PaymentMethodUiModel(it, it == selectedItem.value), this@PaymentMethodsViewModel)
                }
                .orEmpty()
                .let { list ->
                    if (list.isNotEmpty()) {
                        setHeader(PaymentMethodsHeaderItem)
                        add(PaymentNoticeItem)
                        addAll(list)
                    } else {
                        setHeader(PaymentMethodsHeaderItem)
                        add(MyBoxSystemErrorBindableItem(TextUiModel(R.string.my_box_payment_empty)))
                    }
                }
        })
    }

    override fun onItemSelected(item: NortaRioInfoItem) {
        // Runs on Dispatchers.Main through this scope, which lets the LiveData values below be
        // assigned directly.
        launch {
            // すでに選択済みの場合は選択解除する.
            if (selectedItem.value != item) {
                // The repository call finishes before selectedItem changes, so observers see the
                // new selection only after updateSettings returns.
                model.updateSettings(item)
                selectedItem.value = item
                selectedEvent.value = Event2(item)
            } else {
                // Tapping the already selected item clears the stored choice and the selection.
                model.flush()
                selectedItem.value = null
                deselectEvent.value = Event2(Unit)
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        // Cancels any toggle still in progress once the view model is discarded.
        job.cancel()
    }
}
