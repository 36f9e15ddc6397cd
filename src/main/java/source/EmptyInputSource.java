package source;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * size throws NullPointerException, as does new ByteArrayInputStream(null), so neither method
 * returns.
 */
public class EmptyInputSource implements InputSource {
    @Override
    public final long size() {
        throw null;
    }

    @Override
    public final InputStream openStream() {
        return new ByteArrayInputStream(null);
    }
}
