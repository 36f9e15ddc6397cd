/*
 * Uninstantiable holder: its only constructor throws AssertionError, so any attempt to create an
 * instance fails.
 */
package jp.co.valvilio.pay.sdk;

/**
 * インスタンス化を禁止したクラス
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class SdkUtils {

    public SdkUtils() {
        throw new AssertionError();
    }
}
