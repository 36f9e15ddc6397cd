package app.asn1.builders;

import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v_2;

public class NullPrimitiveBuilder extends p_2 {

    @Override
    public final v_2 d() {
        // Callers of d must handle null, because this override always returns null.
        return null;
    }
}
