package app.asn1.builders;

import org.spongycastle.asn1.g_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v1_2;
import org.spongycastle.asn1.v_2;

public class SequenceBuilderWithUnsignedNullAltThree extends p_2 {

    @Override
    public final v_2 d() {
        // Built from a single null argument. Nothing is reused between calls.
        g_2 sequence = kotlin.collections.unsigned.a_2.u(null);

        return new v1_2(sequence);
    }
}
