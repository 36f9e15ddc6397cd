/*
 * Gathers six tutorial paragraphs, two for each of three steps, from the cached data. Each one
 * that is null or empty falls back to a string resource, and each is posted as compact HTML
 * wrapped in Event. All work is launched on the main dispatcher under a Job that onCleared
 * cancels, so values reach the LiveData on the main thread and stop once the ViewModel is cleared.
 * selectPage posts a page index the same way.
 */
package jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel

import android.content.Context
import android.text.Html
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.CacheRepository
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class UnstaffedTutorialViewModel @Inject constructor(
    private val model: CacheRepository
) : ViewModel(), CoroutineScope {
    /**
     * The getter reads scope on each access, so the declaration below is initialised before any
     * launch uses it. Each coroutine runs on the main thread as a child of scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    /**
     * Parent of every coroutine launched here; it is cancelled once, in onCleared.
     */
    private val scope = Job()
    /**
     * loadTutorialTexts sets all six text streams in one pass, in order from step1Text1 to
     * step3Text2.
     */
    val step1Text1 = MutableLiveData<Event<CharSequence>>()
    val step1Text2 = MutableLiveData<Event<CharSequence>>()
    val step2Text1 = MutableLiveData<Event<CharSequence>>()
    val step2Text2 = MutableLiveData<Event<CharSequence>>()
    val step3Text1 = MutableLiveData<Event<CharSequence>>()
    val step3Text2 = MutableLiveData<Event<CharSequence>>()
    val selectedPage = MutableLiveData<Event<Int>>()

    /** チュートリアルの表示済み状態 (clear で表示済みとして記録する) */
    val tutorialState: CacheRepository get() = model

    /**
     * Cancelling the parent Job stops any loadTutorialTexts coroutine that has not yet finished.
     */
    override fun onCleared() {
        super.onCleared()
        // ジョブをキャンセル
        scope.cancel()
    }

    /**
     * チュートリアル用のテキストをモデルから取得する。
     * 取得したテキストが空の場合、リソースIDで指定したものを使う。
     */
    fun loadTutorialTexts(context: Context) {
        launch {
            val cachedData = model.getCachedData()
            // For example, null or "" takes the resource string, while a non-empty cached value,
            // even one of only spaces, is kept as it is.
            val step1Text1 = cachedData.step1Text1.takeIf { !it.isNullOrEmpty() }
                ?: context.resources.getString(R.string.unstaffed_tutorial_1_1)
            val step1Text2 = cachedData.step1Text2.takeIf { !it.isNullOrEmpty() }
                ?: context.resources.getString(R.string.unstaffed_tutorial_1_2)
            val step2Text1 = cachedData.step2Text1.takeIf { !it.isNullOrEmpty() }
                ?: context.resources.getString(R.string.unstaffed_tutorial_2_1)
            val step2Text2 = cachedData.step2Text2.takeIf { !it.isNullOrEmpty() }
                ?: context.resources.getString(R.string.unstaffed_tutorial_2_2)
            val step3Text1 = cachedData.step3Text1.takeIf { !it.isNullOrEmpty() }
                ?: context.resources.getString(R.string.unstaffed_tutorial_3_1)
            val step3Text2 = cachedData.step3Text2.takeIf { !it.isNullOrEmpty() }
                ?: context.resources.getString(R.string.unstaffed_tutorial_3_2)

            // The local values shadow the properties, hence the qualified this.
            // FROM_HTML_MODE_COMPACT turns tags from either source into styled spans.
            this@UnstaffedTutorialViewModel.step1Text1.value = Event(
                Html.fromHtml(
                    step1Text1,
                    Html.FROM_HTML_MODE_COMPACT
                )
            )
            this@UnstaffedTutorialViewModel.step1Text2.value = Event(
                Html.fromHtml(
                    step1Text2,
                    Html.FROM_HTML_MODE_COMPACT
                )
            )
            this@UnstaffedTutorialViewModel.step2Text1.value = Event(
                Html.fromHtml(
                    step2Text1,
                    Html.FROM_HTML_MODE_COMPACT
                )
            )
            this@UnstaffedTutorialViewModel.step2Text2.value = Event(
                Html.fromHtml(
                    step2Text2,
                    Html.FROM_HTML_MODE_COMPACT
                )
            )
            this@UnstaffedTutorialViewModel.step3Text1.value = Event(
                Html.fromHtml(
                    step3Text1,
                    Html.FROM_HTML_MODE_COMPACT
                )
            )
            this@UnstaffedTutorialViewModel.step3Text2.value = Event(
                Html.fromHtml(
                    step3Text2,
                    Html.FROM_HTML_MODE_COMPACT
                )
            )
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; the index is posted as given, with
     * no range check.
     */
    fun selectPage(index: Int) {
        selectedPage.value = Event(index)
    }
}
