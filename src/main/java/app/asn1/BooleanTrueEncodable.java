package app.asn1;

import org.spongycastle.asn1.o1_2;
import org.spongycastle.asn1.p_2;
import org.spongycastle.asn1.v_2;

public class BooleanTrueEncodable extends p_2 {

    /**
     * Set only in the constructor and always true, so d() always returns o1_2.d.
     */
    public final boolean enabled;

    public BooleanTrueEncodable() {
        enabled = true;
   }
    @Override
    public final v_2 d() {
        if (!this.enabled) {
            throw null;
        }  else {
            return o1_2.d;
        }
    }

}
