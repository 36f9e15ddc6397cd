package jp.co.lorrovia.presentation.scenes.unstaffed

import java.util.TimerTask

internal class UnstaffedTimerTask(private val fragment: UnstaffedFragment) : TimerTask() {
    /**
     * run executes on the timer's thread, so view work is posted to the UI thread. requireActivity
     * throws if the fragment has no activity when the timer fires.
     */
    override fun run() {
        fragment.requireActivity().runOnUiThread(UnstaffedTimerRunOnUi(fragment))
    }
}

/**
 * Runs on the UI thread for each timer tick and refreshes the QR code.
 */
internal class UnstaffedTimerRunOnUi(private val fragment: UnstaffedFragment) : Runnable {
    override fun run() {
        fragment.refresh()
    }
}
