package app.asn1.builders;

import org.spongycastle.asn1.g_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v1_2;
import org.spongycastle.asn1.v_2;

public class SequenceBuilderWithFourNulls extends p_2 {

    @Override
    public final v_2 d() {
        // Calls a(null) four times, in order, on a fresh g_2 before wrapping it. This is rebuilt
        // on every call of d.
        g_2 sequence = new g_2();

        sequence.a(null);
        sequence.a(null);
        sequence.a(null);
        sequence.a(null);

        return new v1_2(sequence);
    }
}
