/*
 * Handles the keyboard's search action on the store search field of StoreSearchActivity. A
 * non-blank keyword is logged to analytics and passed to the activity's keyword search ViewModel.
 * When the start destination is showing, the listener then opens the keyword result screen, and it
 * finally hides the soft keyboard.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

internal class SearchEditorActionListener(private val activity: StoreSearchActivity) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                activity.binding.searchView.txtSearchKeyword.text?.let {
                    val text = it.toString()
                    if (text.isNotBlank()) {
                        activity.logEvent(FirebaseAnalytics.Event.SEARCH) {
                            // The term is prefixed, so typing coffee logs searchstore_coffee.
                            this.param(FirebaseAnalytics.Param.SEARCH_TERM, "searchstore_" + text)
                        }
                        // 検索キーワードを ViewModel に渡す。
                        activity.keywordSearchViewModel.search(text)

                        val currentDestination = activity.navController.currentDestination
                        // Navigation happens only from the store_search destination. From any
                        // other destination only the ViewModel search runs, so a later search does
                        // not navigate again.
                        if (currentDestination?.id == R.id.store_search) {
                            activity.navController.navigate(
                                R.id.action_store_search_to_keyword_search_result,
                                bundleOf("BUNDLE_KEYWORD" to text)
                            )
                        }

                        // キーボードを閉じる。
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(activity.binding.searchView.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
                    }
                }
                // A blank or null keyword still counts as handled, so the editor does no default
                // processing for the search key. Every other action returns false.
                handled = true
            }
            else -> {}
        }
        return handled
    }
}
