package jp.co.valvilio.pay.sdk;

@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class SdkMarker {
}
