/*
 * Holds an auth ID in memory on a singleton object and accepts a new one only when the sending app
 * passes a hash check. isAuthApp compares the value from ConcealmentComponent.getConcealment with
 * Base64 forms of the enum's hash strings. saveAuthIDIfNeeded runs that check first, and the other
 * methods only read the stored ID.
 */
package jp.bravovel.calbeza.util.component

import logging.AppLogger

import jp.bravovel.calbeza.util.extension.isNotNullOrEmpty

import kotlin.text.Charsets

import org.koin.core.component.KoinComponent

object AuthInfoComponent : KoinComponent {
    private var authID: String? = null

    fun loadAuthID(): String? {
        return authID
    }

    /**
     * When isAuthApp is false the call returns without logging and keeps any previous ID; when it
     * passes, a null argument clears the ID.
     */
    fun saveAuthIDIfNeeded(authID: String?) {
        if (!isAuthApp()) return
        AppLogger.d("authID set complete")
        AppLogger.d("save AuthID: $authID")
        this.authID = authID
    }

    /**
     * Kotlin's nullable String equals treats two nulls as equal, so this returns true when nothing
     * is stored and null is passed.
     */
    fun comparePreviousAuthIDWith(currentAuthID: String?): Boolean {
        return authID.equals(currentAuthID)
    }

    fun hasAuthId(): Boolean {
        return authID.isNotNullOrEmpty()
    }

    fun isAuthApp(): Boolean {
        // Takes the first enum entry, which is the only one declared.
        val authAppHash = AuthAppHash.values()[0]
        return authAppHash.matchesAuthAppHash(ConcealmentComponent.getConcealment())
    }

    enum class AuthAppHash(
        private val developmentHashValue: String,
        private val commercialHashValue: String,
        private val playStoreHashValue: String
    ) {
        TOYOTA_HASH(
            "5add179c51cf8e455eb72ea8f98477f1a3da4b2d34111266db444c46c7528a5d",
            "5add179c51cf8e455eb72ea8f98477f1a3da4b2d34111266db444c46c7528a5d",
            "b1192d39b2e0e564e8cb1ee13ac53fd189977b278c1d56328cb8e96300aee021"
        );

        /**
         * Because the fixed environment comparison is always true, this matches when the input
         * equals the Base64 of the UTF-8 bytes of either the commercial or the Play Store value.
         */
        fun matchesAuthAppHash(secHashFromSourceApp: String?): Boolean {
            // The environment name is fixed at build time
            return if ("production" == "production") {
                secHashFromSourceApp == ConcealmentComponent.toBase64(commercialHashValue.toByteArray(Charsets.UTF_8)) ||
                    secHashFromSourceApp == ConcealmentComponent.toBase64(playStoreHashValue.toByteArray(Charsets.UTF_8))
            } else {
                secHashFromSourceApp == ConcealmentComponent.toBase64(developmentHashValue.toByteArray(Charsets.UTF_8))
            }
        }
    }
}
