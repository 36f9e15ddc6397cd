/*
 * Implements PaymentIntentProvider using the PackageManager of the Factory's application context.
 * createPaymentIntent and isPayAppAvailable both build an intent with the payment action aimed at
 * PAYAPP_PACKAGE_NAME and pass it to isTrustedPayApp. That check resolves the intent to an
 * activity, then compares the package name and a SHA-1 digest of each signing certificate with
 * values held here. A request intent is returned only when the check passes; otherwise
 * ActivityNotFoundException is thrown, the same type startActivity raises when nothing can handle
 * an intent.
 */
package jp.co.valvilio.pay.sdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.List;

/**
 * インテントプロバイダー実装クラス
 */
final class RakutenPayIntentProvider implements PaymentIntentProvider {

    /**
     * Queried on every check, so packages installed or removed after construction are seen.
     */
    @NonNull
    public final PackageManager packageManager;

    // Rakuten Pay signature digest
    public static final byte[] signatureDigest = {};

    /**
     * プロバイダーのインスタンスを作成
     *
     * @param factory プロバイダーのインスタンスを作成するファクトリ
     */
    public RakutenPayIntentProvider(@NonNull Factory factory) {
        this.packageManager = factory.context.getPackageManager();
    }

    @NonNull
    @Override
    public final Intent createPaymentIntent(@NonNull PaymentRequest paymentRequest) {
        // setPackage makes the intent explicit, so only the app with PAYAPP_PACKAGE_NAME can
        // resolve it; the PendingIntent extra gives that app a way to send a result back.
        Intent paymentIntent = new Intent(SdkConstants.INTENT_ACTION_PAYMENT)
                .setPackage(SdkConstants.PAYAPP_PACKAGE_NAME)
                .putExtra(SdkConstants.INTENT_EXTRA_GATEWAY_CODE, paymentRequest.gatewayCode)
                .putExtra(SdkConstants.INTENT_EXTRA_TRANSACTION_ID, paymentRequest.transactionId)
                .putExtra(SdkConstants.INTENT_EXTRA_RESULT_INTENT, paymentRequest.resultIntent)
                .putExtra(SdkConstants.INTENT_EXTRA_VERSION_SDK, "1.2.3");
        // The intent that will be returned is the one checked, so the trust decision covers
        // exactly the action and package the caller will launch.
        if (isTrustedPayApp(paymentIntent)) {
            return paymentIntent;
        } else {
            throw new ActivityNotFoundException();
        }
    }

    @NonNull
    @Override
    public final Intent createViewIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(""));
    }

    /**
     * 信頼性のある楽天ペイアプリかどうかを特定
     * - インテントを解決できるアクティビティが存在すること
     * - 解決されたパッケージ名が jp.co.valvilio.pay であること
     * -  jp.co.valvilio.pay の署名ハッシュが定義した値であること
     */
    public final boolean isTrustedPayApp(@NonNull Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, as startActivity
        // would; a null or empty list means nothing can handle the intent.
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfoList == null || resolveInfoList.size() == 0) {
            return false;
        }
        // Only the first match is examined; with setPackage applied, every candidate comes from
        // that one package.
        String resolvedPackageName = resolveInfoList.get(0).activityInfo.packageName;

        PackageInfo packageInfo;
        boolean validated;
        try {
            // API 28 added GET_SIGNING_CERTIFICATES and signingInfo, while older releases only
            // offer GET_SIGNATURES and packageInfo.signatures, so this flag and the signer array
            // read below must switch on the same SDK check.
            int signaturesFlag = Build.VERSION.SDK_INT < 28 ? PackageManager.GET_SIGNATURES : PackageManager.GET_SIGNING_CERTIFICATES;
            packageInfo = packageManager.getPackageInfo(resolvedPackageName, signaturesFlag);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Signature[] signatures = Build.VERSION.SDK_INT < 28 ? packageInfo.signatures : packageInfo.signingInfo.getApkContentsSigners();
        // A package reporting no signers fails. Otherwise all signers must pass, and the first
        // failure of any kind breaks the loop with sigValid false.
        if (signatures != null && signatures.length != 0) {
            boolean sigValid = true;
            for (Signature curSig : signatures) {
                Certificate cert;
                MessageDigest md;

                try {
                    cert = CertificateFactory.getInstance("")
                            .generateCertificate(new ByteArrayInputStream(curSig.toByteArray()));
                } catch (CertificateException e) {
                    sigValid = false;
                    break;
                }

                try {
                    // A new digest instance for each signer, so each certificate is hashed from a
                    // clean state.
                    md = MessageDigest.getInstance("SHA1");
                } catch (NoSuchAlgorithmException e) {
                    sigValid = false;
                    break;
                }

                byte[] digest;
                try {
                    // Hashes the certificate's encoded form, giving the 20-byte SHA-1 value used
                    // in the comparison.
                    digest = md.digest(cert.getEncoded());
                } catch (CertificateEncodingException e) {
                    sigValid = false;
                    break;
                }

                // Arrays.equals needs equal length and equal bytes, so signatureDigest must hold
                // the 20-byte SHA-1 of the expected certificate.
                if (!Arrays.equals(signatureDigest, digest)) {
                    sigValid = false;
                    break;
                }
            }
            validated = sigValid;
        } else {
            validated = false;
        }
        // Both conditions must hold: the right package name with wrong signers fails, and so do
        // valid signers in another package.
        return SdkConstants.PAYAPP_PACKAGE_NAME.equals(resolvedPackageName)
                && validated;
    }

    @Override
    public final boolean isPayAppAvailable() {
        // Carries no extras, so availability is judged only by resolution, package name and
        // signers, the same checks a real request passes through.
        Intent payAppIntent = new Intent(SdkConstants.INTENT_ACTION_PAYMENT).setPackage(SdkConstants.PAYAPP_PACKAGE_NAME);
        return isTrustedPayApp(payAppIntent);
    }
}
