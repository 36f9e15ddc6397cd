/*
 * Enables a fragment's footer button once a scrolling view has reached its bottom, checked on
 * every scroll change reported by the view tree it is registered with. The integer given at
 * construction decides which concrete fragment type the BaseSceneFragment is cast to and which
 * view and button are read. If the integer does not match the real fragment type, the first scroll
 * fails with a ClassCastException. The listener only enables the button and never disables it
 * again.
 */
package jp.co.lorrovia.presentation.scenes.velralix.termsofservice

import android.view.ViewTreeObserver
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.velralix.termsrevision.VelraLixTermsRevisionFragment
import jp.co.lorrovia.presentation.scenes.firsttime.FirstTimeAppRuleFragment
import jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionFragment

/**
 * WebViewがスクロール範囲の最下部まで到達したかどうかを判定するリスナー<br>
 *
 * スクロール範囲の最下部までスクロールした場合、
 * ボタンの有効化を行う。
 *
 * @param fragment ボタンを持つフラグメント
 * @param searchView フラグメントの種別（0: 取満予約利用規約、1: 取満予約規約改定、2: 初回アプリ規約、その他: 規約改定）
 */
class ScrollCheckListener (private val fragment: BaseSceneFragment, private val searchView: Int) : ViewTreeObserver.OnScrollChangedListener {

    /**
     * WebViewのスクロール時に呼び出されます。<br>
     * ・スクロール範囲の最下部までスクロールした場合はボタンを有効化する。<br>
     */
    override fun onScrollChanged() {
        // canScrollVertically(1) asks whether the content can still move down, so false means the
        // bottom is reached; with 0, 1 and 2 matched explicitly, any other value, for example 5,
        // falls to else.
        when (searchView) {
            0 -> {
                fragment as VelraLixTermsOfServiceFragment
                if (!fragment.binding.webView.canScrollVertically(1)) {
                    // 表示位置が最下層なら有効
                    fragment.binding.footerButton.isEnabled = true
                }
            }
            1 -> {
                // This case reads scrollView instead of webView, and its button is named footer,
                // not footerButton.
                fragment as VelraLixTermsRevisionFragment
                if (!fragment.binding.scrollView.canScrollVertically(1)) {
                    // 表示位置が最下層なら有効
                    fragment.binding.footer.isEnabled = true
                }
            }
            2 -> {
                fragment as FirstTimeAppRuleFragment
                if (!fragment.binding.webView.canScrollVertically(1)) {
                    // 表示位置が最下層なら有効
                    fragment.binding.footerButton.isEnabled = true
                }
            }
            else -> {
                // Every value other than 0, 1 and 2 lands here, so a wrong integer is only noticed
                // as a failing cast.
                fragment as TermsRevisionFragment
                if (!fragment.binding.scrollView.canScrollVertically(1)) {
                    // 表示位置が最下層なら有効
                    fragment.binding.footerButton.isEnabled = true
                }
            }
        }
    }
}
