package jp.co.lorrovia.presentation.scenes.velralix.top

import android.os.Bundle
import android.view.View
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.ActivityBase

/**
 * 予約不可店舗の案内画面
 *
 * Started by the click & collect top after the user confirms the not-reservable store dialog
 * (the top activity is finished first). It tells that the selected store does not take
 * reservations now; the close button ends it.
 */
class NotReservableActivity : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_not_reservable)
        findViewById<View>(R.id.buttonNotReservableClose).setOnClickListener { finish() }
    }
}
