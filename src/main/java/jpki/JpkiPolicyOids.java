package jpki;

import org.spongycastle.asn1.q_2;

/**
 * Each pair shares its last arc; the Key variant has 3 where the other has 1.
 */
public interface JpkiPolicyOids {
    public static final q_2 jpkiPolicyAuth = new q_2("1.2.392.200011.61.1.1.1.2");
    public static final q_2 jpkiPolicyAuthKey = new q_2("1.2.392.200011.61.1.1.3.2");
    public static final q_2 jpkiPolicyEnc = new q_2("1.2.392.200011.61.1.1.1.4");
    public static final q_2 jpkiPolicyEncKey = new q_2("1.2.392.200011.61.1.1.3.4");
    public static final q_2 jpkiPolicySign = new q_2("1.2.392.200011.61.1.1.1.3");
    public static final q_2 jpkiPolicySignKey = new q_2("1.2.392.200011.61.1.1.3.3");
}
