/*
 * Takes a Unit argument that carries no data. Each call starts StoreSearchActivity from the main
 * activity with a plain intent.
 */
package jp.co.lorrovia.presentation.scenes

import android.content.Intent
import jp.co.lorrovia.presentation.scenes.storesearch.StoreSearchActivity

/**
 * 店舗検索画面起動関数。
 */
internal class StoreSearchLauncher(private val activity: MainActivity) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        activity.startActivity(Intent(activity, StoreSearchActivity::class.java))
    }
}
