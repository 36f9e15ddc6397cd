package app.asn1.builders;

import org.spongycastle.asn1.g_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v1_2;
import org.spongycastle.asn1.v_2;

public class EmptySequenceBuilder extends p_2 {

    @Override
    public final v_2 d() {
        // Wraps a fresh g_2 with nothing added. The result is new on every call.
        g_2 sequence = new g_2();

        return new v1_2(sequence);
    }
}
