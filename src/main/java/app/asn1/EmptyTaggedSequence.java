package app.asn1;

import org.spongycastle.asn1.g_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v1_2;
import org.spongycastle.asn1.v_2;

public class EmptyTaggedSequence extends p_2 {
    @Override
    public final v_2 d() {
        // A new vector is made on every call, so results never share it.
        g_2 vector = new g_2();
        return new v1_2(vector);
    }
}
