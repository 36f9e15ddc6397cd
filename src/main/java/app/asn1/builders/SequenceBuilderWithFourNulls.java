package app.asn1.builders;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.DERNull;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.ASN1Primitive;

public class SequenceBuilderWithFourNulls extends ASN1Object {

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Adds an ASN.1 NULL four times, in order, to a fresh ASN1EncodableVector before wrapping it. This is rebuilt
        // on every call of d.
        ASN1EncodableVector sequence = new ASN1EncodableVector();

        sequence.add(DERNull.INSTANCE);
        sequence.add(DERNull.INSTANCE);
        sequence.add(DERNull.INSTANCE);
        sequence.add(DERNull.INSTANCE);

        return new DERSequence(sequence);
    }
}
