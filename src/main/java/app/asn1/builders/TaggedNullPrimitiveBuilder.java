package app.asn1.builders;

import org.spongycastle.asn1.c2_2;
import org.spongycastle.asn1.e_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v_2;

public class TaggedNullPrimitiveBuilder extends p_2 implements e_2 {

    @Override
    public final v_2 d() {
        // Passes true, 1 and null. A new object is created on each call.
        return new c2_2(true, 1, null);
    }
}
