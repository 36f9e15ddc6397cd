package app.asn1;

import org.spongycastle.asn1.g_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v1_2;
import org.spongycastle.asn1.v_2;

public class PairSetSequence extends p_2 {

    @Override
    public final v_2 d() {
        // Both arguments are null, and no field of this class feeds the result.
        g_2 vector = kotlin.collections.unsigned.a_2.v(null, null);
        return new v1_2(vector);
    }

}
