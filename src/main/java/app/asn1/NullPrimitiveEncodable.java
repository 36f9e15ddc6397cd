/*
 * toASN1Primitive always returns null, so anything encoding this object receives no primitive.
 */
package app.asn1;

import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;

public class NullPrimitiveEncodable extends ASN1Object {

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return null;
    }

}
