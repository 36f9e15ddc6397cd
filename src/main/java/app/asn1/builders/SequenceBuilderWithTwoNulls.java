package app.asn1.builders;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.ASN1Primitive;

public class SequenceBuilderWithTwoNulls extends ASN1Object {

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Two a(null) calls run in order on a fresh ASN1EncodableVector before it is wrapped.
        ASN1EncodableVector sequence = new ASN1EncodableVector();

        sequence.add(null);
        sequence.add(null);

        return new DERSequence(sequence);
    }
}
