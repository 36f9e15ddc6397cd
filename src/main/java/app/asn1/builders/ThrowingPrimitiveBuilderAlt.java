package app.asn1.builders;

import org.spongycastle.asn1.g_2;
import org.spongycastle.asn1.n_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v_2;

public class ThrowingPrimitiveBuilderAlt extends p_2 {

    static {
        new n_2(0L);
    }

    @Override
    public final v_2 d() {
        new g_2();

        throw new NullPointerException();
    }
}
