/*
 * Suspending per-user profile storage; saveProfile accepts a null profile.
 */
package app.session2

interface ProfileRepository {
    suspend fun saveProfile(userId: String, profile: String?)
    suspend fun deleteProfile(userId: String)
}
