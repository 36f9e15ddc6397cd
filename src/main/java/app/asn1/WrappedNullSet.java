/*
 * Produces a DERSequence, not a set, from the vector that EncodableVectors.of returns for a single
 * null argument.
 */
package app.asn1;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.ASN1Primitive;

public class WrappedNullSet extends ASN1Object {

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = EncodableVectors.of(null);
        return new DERSequence(vector);
    }

}
