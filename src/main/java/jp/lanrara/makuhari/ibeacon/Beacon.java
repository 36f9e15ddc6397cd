/*
 * Mutable record of one iBeacon's UUID, major and minor, filled in by the scan callbacks. toString
 * yields three newline-ended lines, e.g. "uuid=...", "major=300", "minor=1".
 */
package jp.lanrara.makuhari.ibeacon;

public class Beacon {

    public String uuid;
    public int major;
    public int minor;

    public Beacon() {
    }

    @Override
    public final String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(String.format("uuid=%s\n", uuid));
        stringBuffer.append(String.format("major=%s\n", String.valueOf(major)));
        stringBuffer.append(String.format("minor=%s\n", String.valueOf(minor)));
        return stringBuffer.toString();
    }

}
