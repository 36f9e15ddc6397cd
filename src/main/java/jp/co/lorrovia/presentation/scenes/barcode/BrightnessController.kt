package jp.co.lorrovia.presentation.scenes.barcode

import android.view.Window

/**
 * A simple class which manipulates the brightness of a [Window] used temporarily and restores it to the original state after that.
 * It keeps the state of the original brightness value.
 */
class BrightnessController {

    /**
     * Holds a meaningful value only while brightnessOverridden is true.
     */
    private var savedBrightness: Float = 0f
    private var brightnessOverridden: Boolean = false

    /**
     * Raises the current brightness of the current window. Also saves the original brightness.
     *
     * If the brightness has already been raised, it does nothing.
     */
    fun raiseBrightness(window: Window) {
        // Locking makes the check and the override one step, so two calls can't both save the
        // raised value.
        synchronized(this) {
            if (!brightnessOverridden) {
                val currentWindowAttrs = window.attributes
                // This may be negative, meaning no override, and is restored exactly as read.
                savedBrightness = currentWindowAttrs.screenBrightness
                currentWindowAttrs.screenBrightness = 1.0f
                // The attributes must be reassigned for the window to apply the change.
                window.attributes = currentWindowAttrs
                brightnessOverridden = true
            }
        }
    }

    /**
     * Restores the brightness to the original value on [raiseBrightness].
     *
     * If this method is called before [raiseBrightness] it does nothing.
     */
    fun restoreBrightness(window: Window) {
        synchronized(this) {
            if (brightnessOverridden) {
                val currentWindowAttrs = window.attributes
                currentWindowAttrs.screenBrightness = savedBrightness
                window.attributes = currentWindowAttrs
                brightnessOverridden = false
            }
        }
    }
}
