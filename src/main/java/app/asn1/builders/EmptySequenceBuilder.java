package app.asn1.builders;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.ASN1Primitive;

public class EmptySequenceBuilder extends ASN1Object {

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Wraps a fresh ASN1EncodableVector with nothing added. The result is new on every call.
        ASN1EncodableVector sequence = new ASN1EncodableVector();

        return new DERSequence(sequence);
    }
}
