package app.asn1.builders;

import org.spongycastle.asn1.g_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v1_2;
import org.spongycastle.asn1.v_2;

public class SequenceBuilderWithTwoNulls extends p_2 {

    @Override
    public final v_2 d() {
        // Two a(null) calls run in order on a fresh g_2 before it is wrapped.
        g_2 sequence = new g_2();

        sequence.a(null);
        sequence.a(null);

        return new v1_2(sequence);
    }
}
