package app.asn1.builders;

import org.spongycastle.asn1.c2_2;
import org.spongycastle.asn1.e_2;
import org.spongycastle.asn1.o1_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v_2;

public class TaggedPrimitiveBuilder extends p_2 implements e_2 {

    public final o1_2 type;

    {
        type = o1_2.d;
    }

    @Override
    public final v_2 d() {
        // Passes false, 0 and the type fixed at construction. A new object is created per call.
        return new c2_2(false, 0, type);
    }
}
