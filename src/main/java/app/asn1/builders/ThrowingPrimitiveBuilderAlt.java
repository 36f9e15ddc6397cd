/*
 * Any call of toASN1Primitive ends by throwing NullPointerException, so this object never hands a
 * primitive back to its caller.
 */
package app.asn1.builders;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;

public class ThrowingPrimitiveBuilderAlt extends ASN1Object {

    static {
        new ASN1Integer(0L);
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        new ASN1EncodableVector();

        throw new NullPointerException();
    }
}
