package source;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * A source that holds no bytes: its size is 0 and its stream ends at once.
 */
public class EmptyInputSource implements InputSource {
    @Override
    public final long size() {
        return 0L;
    }

    @Override
    public final InputStream openStream() {
        return new ByteArrayInputStream(new byte[0]);
    }
}
