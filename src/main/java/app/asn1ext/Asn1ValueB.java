/*
 * ASN.1 object type built on the Spongy Castle ASN1Object base class.
 */
package app.asn1ext;

import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;

public class Asn1ValueB extends ASN1Object {
    @Override
    public final ASN1Primitive toASN1Primitive() {
        return null;
    }
}
