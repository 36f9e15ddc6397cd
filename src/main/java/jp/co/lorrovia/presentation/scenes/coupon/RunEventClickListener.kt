/*
 * Runs a DialogEvent, held as a Runnable, whenever onClick is called, ignoring which dialog or
 * button fired it.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.content.DialogInterface

/**
 * ダイアログのボタンを押した際のイベント実行
 */
class RunEventClickListener(
    event: DialogEvent
) : DialogInterface.OnClickListener {
  private val event: Runnable = event

  override fun onClick(
      dialog: DialogInterface,
      which: Int
  ) {
    event.run()
  }
}
