package app.asn1;

import org.spongycastle.asn1.ASN1Boolean;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;

public class BooleanTrueEncodable extends ASN1Object {

    /**
     * Set only in the constructor and always true, so d() always returns ASN1Boolean.TRUE.
     */
    public final boolean enabled;

    public BooleanTrueEncodable() {
        enabled = true;
   }
    @Override
    public final ASN1Primitive toASN1Primitive() {
        if (!this.enabled) {
            throw null;
        }  else {
            return ASN1Boolean.TRUE;
        }
    }

}
