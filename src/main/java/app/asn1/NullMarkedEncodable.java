package app.asn1;

import org.spongycastle.asn1.ASN1Choice;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;

public class NullMarkedEncodable extends ASN1Object implements ASN1Choice {

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Always null even though it implements ASN1Choice, so callers must handle a missing result.
        return null;
    }

}
