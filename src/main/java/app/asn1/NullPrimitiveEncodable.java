package app.asn1;

import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v_2;

public class NullPrimitiveEncodable extends p_2 {

    @Override
    public final v_2 d() {
        // Always null, so callers must handle a missing result.
        return null;
    }

}
