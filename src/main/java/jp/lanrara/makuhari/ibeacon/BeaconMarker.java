package jp.lanrara.makuhari.ibeacon;

@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class BeaconMarker {
}
