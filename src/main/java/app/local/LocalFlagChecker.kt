/*
 * Tells the launch flow whether the feature is enabled by reading the enabled flag from the
 * injected TextProvider on each access.
 */
package app.local

import javax.inject.Inject
import launch.AppLaunchModel
import app.provider.TextProvider

internal class LocalFlagChecker @Inject constructor(
        private val local: TextProvider
) : AppLaunchModel {

    override val isEnabled: Boolean
        get() {
            return local.get().enabled
        }
}
