package source;

import java.io.IOException;
import java.io.InputStream;

/** A source of bytes of known size that can be opened as a stream (EmptyInputSource, FileInputSource). */
public interface InputSource {

    long size();

    InputStream openStream() throws IOException;
}
