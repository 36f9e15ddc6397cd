package jp.bravovel.calbeza.util.component

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import jp.bravovel.calbeza.util.extension.toMD5
import logging.AppLogger
import java.security.MessageDigest
import kotlin.experimental.inv
import org.koin.core.component.KoinComponent

/**
 * 難読化より優位性が高い隠蔽処理を担うコンポーネント
 */
object ConcealmentComponent : KoinComponent {

    private var concealment: String? = null

    /**
     * Stays empty until setMd5HashingConcealment completes.
     */
    var md5HashingConcealment: String = ""
        private set

    fun getConcealment(): String? {
        return concealment
    }

    @JvmStatic
    fun setConcealment(text: String) {
        concealment = text
    }

    @JvmStatic
    fun toBase64(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    /**
     * Returns the hex string of the bitwise-inverted bytes, encoded as UTF-8.
     */
    @JvmStatic
    fun toInversion(data: ByteArray): ByteArray {
        return data.joinToString(separator = "") { String.format("%02x", it.inv()) }
            .toByteArray()
    }

    @JvmStatic
    fun toMD5(data: ByteArray): ByteArray {
        return MessageDigest.getInstance("MD5").digest(data)
    }

    @JvmStatic
    fun toSha256(string: String): ByteArray {
        // String.toByteArray() encodes as UTF-8.
        return MessageDigest.getInstance("SHA-256").digest(string.toByteArray())
    }

    @JvmStatic
    fun toSha256(data: ByteArray): ByteArray {
        return MessageDigest.getInstance("SHA-256").digest(data)
    }

    /**
     * Generates and sets the MD5 hash concealment based on the app's signing certificate.
     *
     * If [isAfterSpecificVersion] is true, the MD5 hash of the certificate bytes is taken and
     * each byte is bitwise-inverted and written as hex. Otherwise the MD5 hash of the
     * certificate's char string is used.
     *
     * @param context The context used to retrieve package information.
     * @param isAfterSpecificVersion Whether to use the certificate-bytes based hashing.
     */
    @SuppressLint("PackageManagerGetSignatures")
    fun setMd5HashingConcealment(
        context: Context,
        isAfterSpecificVersion: Boolean,
    ) {
        val appSignature: Signature =
            when {
                // From API 33 the PackageInfoFlags overload is used; below that, the int-flag call
                // is used.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong()),
                    ).signingInfo!!.signingCertificateHistory[0]
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES,
                    ).signingInfo!!.signingCertificateHistory[0]
                }
                else -> {
                    // Below API 28 only GET_SIGNATURES is available, hence the deprecated call.
                    @Suppress("DEPRECATION")
                    context.packageManager.getPackageInfo(
                        context.getPackageName(),
                        PackageManager.GET_SIGNATURES,
                    ).signatures!![0]
                }
            }
        val md5HashingConcealment =
            if (isAfterSpecificVersion) {
                // The 16 MD5 bytes are each inverted and written as two lowercase hex digits,
                // giving 32 characters; for example 0x0f becomes "f0".
                toMD5(appSignature.toByteArray())
                    .joinToString(
                        separator = "",
                        transform = { "%02x".format(it.inv()) },
                    )
            } else {
                appSignature.toCharsString()
                    .toMD5()
            }
        // The "this." prefix is needed because the local variable above shadows the property.
        this.md5HashingConcealment = md5HashingConcealment
        AppLogger.d("md5HashingConcealment updated")
    }
}
