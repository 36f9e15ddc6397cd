package app.asn1;

import org.spongycastle.asn1.g_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v_2;

public class ThrowingEncodable extends p_2 {

    @Override
    public final v_2 d() {
        new g_2();
        throw null;
    }

}
