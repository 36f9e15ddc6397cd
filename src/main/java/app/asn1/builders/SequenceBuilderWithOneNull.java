package app.asn1.builders;

import org.spongycastle.asn1.g_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v1_2;
import org.spongycastle.asn1.v_2;

public class SequenceBuilderWithOneNull extends p_2 {

    @Override
    public final v_2 d() {
        // A single a(null) call precedes wrapping. The result is rebuilt on every call.
        g_2 sequence = new g_2();

        sequence.a(null);

        return new v1_2(sequence);
    }
}
