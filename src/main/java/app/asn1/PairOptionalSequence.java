/*
 * Each call builds a vector through EncodableVectors.of with two null arguments and wraps it in a
 * new DERSequence.
 */
package app.asn1;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.ASN1Primitive;

public class PairOptionalSequence extends ASN1Object {
    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = EncodableVectors.of(null, null);
        return new DERSequence(vector);
    }

}
