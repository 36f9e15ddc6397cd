package app.asn1.builders;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.DERNull;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.ASN1Primitive;

public class SequenceBuilderWithOneNull extends ASN1Object {

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // A single ASN.1 NULL is added before wrapping. The result is rebuilt on every call.
        ASN1EncodableVector sequence = new ASN1EncodableVector();

        sequence.add(DERNull.INSTANCE);

        return new DERSequence(sequence);
    }
}
