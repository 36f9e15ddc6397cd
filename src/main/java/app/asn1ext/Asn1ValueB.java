package app.asn1ext;

import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v_2;

public class Asn1ValueB extends p_2 {
    @Override
    public final v_2 d() {
        return null;
    }
}
