/*
 * Holds registration state as LiveData for the registration screens and loads a captcha image.
 * Coroutines started here with launch run on the main dispatcher under one Job, so they can set
 * LiveData values directly, and all of them are cancelled in onCleared. Field validity flags are
 * plain LiveData with no initial value, so they read null until set. Results and errors are
 * wrapped in Event2, and the sealed result classes give observers one case for success and one for
 * failure.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.auth.PointRepository
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class RegisterViewModel @Inject constructor(
    val registerModel: PointRepository
) : ViewModel(), CoroutineScope {

    /** Coroutine Context は　Job　+ others */
    private val job = Job()
    // From CoroutineScope. This coroutine context is ased for all coroutines in this view model.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        //clear all coroutines started by this ViewModel
        job.cancel()
    }

    /**
     * Null until first set, since no initial value is given.
     */
    val isFirstNameValid = MutableLiveData<Boolean>()
    val isLastNameValid = MutableLiveData<Boolean>()
    val isPasswordValid = MutableLiveData<Boolean>()
    val isPhoneNumberValid = MutableLiveData<Boolean>()
    val isPinValid = MutableLiveData<Boolean>()

    val captchaImage: MutableLiveData<Drawable> = MutableLiveData<Drawable>()

    val error = MutableLiveData<Event2<Exception?>>()
    val errorCode = MutableLiveData<Event2<Int>>()
    val registrationResult = MutableLiveData<Event2<RegistrationResult>>()
    val pinCheckResult = MutableLiveData<Event2<PinCheckResult>>()

    /**
     * True while loadCaptchaImage is running.
     */
    val isProcessing = MutableLiveData<Boolean>()

    companion object {
        // Both passwords must be valid before their strings are compared, so two equal but invalid
        // passwords still give false.
        fun arePasswordsMatching(password: Password, passwordRetype: Password): Boolean {
            return when {
                !password.isValid() -> false
                !passwordRetype.isValid() -> false
                password.toString() == passwordRetype.toString() -> true
                else -> false
            }
        }
    }


    /**
     * Fetches a Base64-encoded image and publishes it as a drawable.
     * */
    fun loadCaptchaImage(context: Context) {
        // Set before launch so observers see the busy state before the coroutine starts.
        isProcessing.value = true
        launch {
            try {
                 // The string returned by registerModel.fetchUserName is treated as Base64 image
                 // data.
                 val base64Image = registerModel.fetchUserName()
                 // Malformed Base64 throws IllegalArgumentException, which the catch below turns
                 // into an error event.
                 val imageBytes = Base64.decode(base64Image, Base64.DEFAULT)
                 val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                 // Setting value directly works because this coroutine runs on Dispatchers.Main.
                 captchaImage.value = BitmapDrawable(context.resources, decodedImage)
            } catch(e: Exception) {
                error.value = Event2(e)
            } finally {
                // Runs after both success and failure, so the busy state is always cleared.
                isProcessing.value = false
            }
        }
    }

    /**
     * Success carries no data, so it is an object; a failure may carry a message, null by default.
     */
    sealed class RegistrationResult {
        object RegistrationSuccess : RegistrationResult()
        data class RegistrationFailure(val message: String? = null) : RegistrationResult()
    }

    sealed class PinCheckResult {
        object PinCheckSuccess : PinCheckResult()
        data class PinCheckFailure(val message: String? = null) : PinCheckResult()
    }

    /**
     * Uses setValue, so it must be called on the main thread; the resource id is delivered as a
     * one-time event.
     */
    fun showError(errorMsgResId: Int) {
        errorCode.value = Event2(errorMsgResId)
    }
}
