/*
 * Returns a token from the privacy statement screen. It finishes the host activity with RESULT_OK
 * and a "TOKEN" extra, the key that PrivacyStatementContract reads.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.app.Activity
import android.content.Intent

/**
 * プライバシーステートメント画面からのトークン返却処理
 */
internal class ReturnTokenHandler(private val fragment: PrivacyStatementFragment) : (String?) -> Unit {
    override fun invoke(token: String?) {
        fragment.run {
            // The result is set before finish so the caller receives it. With no attached
            // activity, both calls are skipped.
            activity?.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("TOKEN", token)
            )
            activity?.finish()
        }
    }
}
