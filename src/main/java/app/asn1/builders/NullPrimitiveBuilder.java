/*
 * An ASN1Object whose toASN1Primitive returns null instead of a built primitive.
 */
package app.asn1.builders;

import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;

public class NullPrimitiveBuilder extends ASN1Object {

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return null;
    }
}
