package app.asn1;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1EncodableVector;

/** Builds an ASN.1 vector of the given elements, in order (the app's ASN.1 objects in app/asn1 call it). */
public final class EncodableVectors {

    public static ASN1EncodableVector of(ASN1Encodable a) {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(a);
        return v;
    }

    public static ASN1EncodableVector of(ASN1Encodable a, ASN1Encodable b) {
        ASN1EncodableVector v = of(a);
        v.add(b);
        return v;
    }

    public static ASN1EncodableVector of(ASN1Encodable a, ASN1Encodable b, ASN1Encodable c) {
        ASN1EncodableVector v = of(a, b);
        v.add(c);
        return v;
    }
}
