/*
 * Every toASN1Primitive call builds a new DERSequence around the vector that EncodableVectors.of
 * returns when given three null arguments.
 */
package app.asn1.builders;

import app.asn1.EncodableVectors;
import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.ASN1Primitive;

public class SequenceBuilderWithNull extends ASN1Object {

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector sequence = EncodableVectors.of(null, null, null);

        return new DERSequence(sequence);
    }
}
