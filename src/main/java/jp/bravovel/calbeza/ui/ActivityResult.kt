/*
 * Holds one activity result: the request code, the result code and an optional returned Intent.
 */
package jp.bravovel.calbeza.ui

import android.content.Intent

data class ActivityResult(val requestCode: Int, val resultCode: Int, val intent: Intent?)
