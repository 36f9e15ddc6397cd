/*
 * MaterialButton subclass constructed from a Context and null attributes.
 */
package app.ui.circle

import android.content.Context
import com.google.android.material.button.MaterialButton

class IconCircleButton(context: Context) : MaterialButton(context, null)
