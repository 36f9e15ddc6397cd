package launch

/**
 * Start-up state read by the Application before any SDK starts.
 */
interface AppLaunchModel {

    /** The stored flag that marks an install made over the integration-test build. */
    val isEnabled: Boolean

    /** True when the app was installed over the integration-test build; reads the stored flag. */
    fun isOverwrittenTestBuild(): Boolean = isEnabled
}
