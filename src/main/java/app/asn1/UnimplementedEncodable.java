/*
 * Each call creates and drops an ASN1EncodableVector, then throw null raises NullPointerException,
 * so no primitive is returned.
 */
package app.asn1;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;

public class UnimplementedEncodable extends ASN1Object {

    @Override
    public final ASN1Primitive toASN1Primitive() {
        new ASN1EncodableVector();
        throw null;
    }

}
