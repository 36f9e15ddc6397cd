package jp.co.lorrovia.keys

import java.security.MessageDigest
import java.util.Properties

/**
 * Gives the SDK key for one call site. The call site passes the same arguments as the
 * [jp.co.lorrovia.jni.NativeBridge] functions; the fragments are only used to name the call site
 * (a digest of them), and the key itself comes from configuration:
 * the system property `api.key.<name>`, else the entry `<name>` of the class-path file
 * `jp/co/lorrovia/keys/api-keys.properties`.
 */
object ApiKeyResolver {

    private const val CONFIG = "/jp/co/lorrovia/keys/api-keys.properties"

    private val config: Properties by lazy {
        Properties().apply {
            ApiKeyResolver::class.java.getResourceAsStream(CONFIG)?.use { load(it) }
        }
    }

    fun resolve(w: Array<Any>, index: Int, needLightMode: Int): String {
        val name = nameOf(w)
        return System.getProperty("api.key.$name")
            ?: config.getProperty(name)
            ?: throw IllegalStateException("no API key configured for $name ($CONFIG)")
    }

    /** Names the call site: the first 16 hex digits of the SHA-256 of its fragments. */
    fun nameOf(w: Array<Any>): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(w.joinToString("\n").toByteArray(Charsets.UTF_8))
        return digest.take(8).joinToString("") { "%02x".format(it) }
    }
}
