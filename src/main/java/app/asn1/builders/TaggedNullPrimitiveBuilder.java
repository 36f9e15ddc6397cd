/*
 * This type is marked as an ASN.1 CHOICE. Each call returns a new explicitly tagged object with
 * tag number 1 and a null inner object.
 */
package app.asn1.builders;

import org.spongycastle.asn1.DERTaggedObject;
import org.spongycastle.asn1.ASN1Choice;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;

public class TaggedNullPrimitiveBuilder extends ASN1Object implements ASN1Choice {

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return new DERTaggedObject(true, 1, null);
    }
}
