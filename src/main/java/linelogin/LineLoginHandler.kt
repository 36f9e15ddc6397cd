package linelogin

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/**
 * Starts the LINE login for a screen: the login intent is built against [fragment]'s context and
 * started through [launcher], so the login result comes back to that launcher's callback.
 */
class LineLoginHandler(
    val fragment: Fragment,
    val launcher: ActivityResultLauncher<Intent>,
)
