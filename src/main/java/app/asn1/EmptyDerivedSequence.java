/*
 * Encodes as an empty DER SEQUENCE. Each call builds a new empty vector and wraps it, so the
 * encoding is 30 00.
 */
package app.asn1;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.ASN1Primitive;

public class EmptyDerivedSequence extends ASN1Object {

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        return new DERSequence(vector);
    }

}
