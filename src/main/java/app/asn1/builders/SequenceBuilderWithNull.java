package app.asn1.builders;

import org.spongycastle.asn1.g_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v1_2;
import org.spongycastle.asn1.v_2;

public class SequenceBuilderWithNull extends p_2 {

    @Override
    public final v_2 d() {
        // Each call builds a new instance from three null arguments. Nothing is cached.
        g_2 sequence = kotlin.collections.unsigned.a_2.w(null, null, null);

        return new v1_2(sequence);
    }
}
