package app.asn1.builders;

import org.spongycastle.asn1.g_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v1_2;
import org.spongycastle.asn1.v_2;

public class SequenceBuilderWithPairNulls extends p_2 {

    @Override
    public final v_2 d() {
        // Built from two null arguments. A new result is produced on each call.
        g_2 sequence = kotlin.collections.unsigned.a_2.v(null, null);

        return new v1_2(sequence);
    }
}
