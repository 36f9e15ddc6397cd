/*
 * Holds six constant ASN.1 object identifiers for use with Spongycastle, paired by name as auth,
 * enc and sign policies, each with a key variant.
 */
package jpki;

import org.spongycastle.asn1.ASN1ObjectIdentifier;

public interface JpkiPolicyOids {
    /**
     * Each non-key identifier ends in .1.N and its key partner ends in .3.N with the same N: 2 for
     * auth, 4 for enc, 3 for sign.
     */
    public static final ASN1ObjectIdentifier jpkiPolicyAuth = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.2");
    public static final ASN1ObjectIdentifier jpkiPolicyAuthKey = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.2");
    public static final ASN1ObjectIdentifier jpkiPolicyEnc = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.4");
    public static final ASN1ObjectIdentifier jpkiPolicyEncKey = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.4");
    public static final ASN1ObjectIdentifier jpkiPolicySign = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.3");
    public static final ASN1ObjectIdentifier jpkiPolicySignKey = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.3");
}
