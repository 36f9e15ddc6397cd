package app.asn1;

import org.spongycastle.asn1.e_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v_2;

public class NullMarkedEncodable extends p_2 implements e_2 {

    @Override
    public final v_2 d() {
        // Always null even though it implements e_2, so callers must handle a missing result.
        return null;
    }

}
