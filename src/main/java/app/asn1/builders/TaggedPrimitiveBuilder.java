/*
 * An instance initializer sets the field to ASN.1 BOOLEAN TRUE. Each toASN1Primitive call wraps
 * that field in a new implicitly tagged object with tag number 0.
 */
package app.asn1.builders;

import org.spongycastle.asn1.DERTaggedObject;
import org.spongycastle.asn1.ASN1Choice;
import org.spongycastle.asn1.ASN1Boolean;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;

public class TaggedPrimitiveBuilder extends ASN1Object implements ASN1Choice {

    public final ASN1Boolean type;

    {
        type = ASN1Boolean.TRUE;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return new DERTaggedObject(false, 0, type);
    }
}
