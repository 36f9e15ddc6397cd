/*
 * Subclass of p_2 whose d() builds and returns a new v1_2 from 0 every call.
 */
package app.asn1;

import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v1_2;
import org.spongycastle.asn1.v_2;

public class ZeroTaggedEncodable extends p_2 {

    @Override
    public final v_2 d() {
        return new v1_2(0);
    }

}
