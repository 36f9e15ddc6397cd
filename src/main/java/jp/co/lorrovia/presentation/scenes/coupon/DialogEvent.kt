package jp.co.lorrovia.presentation.scenes.coupon

/** An action a dialog's button runs (RunEventClickListener). */
fun interface DialogEvent : Runnable
