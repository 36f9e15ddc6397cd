package lid

/**
 * Whether the user has chosen not to be asked again before the d POINT card app opens.
 */
interface NotificationSettings {

    fun enable()

    fun isDPointAppConfirmed(): Boolean
}
