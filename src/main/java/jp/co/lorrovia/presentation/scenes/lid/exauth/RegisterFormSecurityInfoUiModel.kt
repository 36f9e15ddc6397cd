/*
 * Holds the security inputs. The text watchers overwrite the mutable password, retype and
 * captcha-text fields in place, while the captcha image is fixed and may be null.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.graphics.drawable.Drawable
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password

data class RegisterFormSecurityInfoUiModel(
    var password: Password,
    var passwordRetype: Password,
    val captcha: Drawable?,
    var captchaText: Captcha
)
