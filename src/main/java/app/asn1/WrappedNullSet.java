package app.asn1;

import org.spongycastle.asn1.g_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v1_2;
import org.spongycastle.asn1.v_2;

public class WrappedNullSet extends p_2 {

    @Override
    public final v_2 d() {
        // Built from one null argument, and the class holds no state.
        g_2 vector = kotlin.collections.unsigned.a_2.u(null);
        return new v1_2(vector);
    }

}
