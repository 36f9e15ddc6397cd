/*
 * An input source backed by a file. Size and stream are read from disk on each call, and equality
 * and hashing follow the File path.
 */
package source;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FileInputSource implements InputSource {
    public final File file;

    public FileInputSource(File file) {
        this.file = file;
    }

    @Override
    public final long size() {
        // File.length returns 0 for a missing file, so size alone cannot tell a missing file from
        // an empty one.
        return this.file.length();
    }

    @Override
    public final InputStream openStream() throws FileNotFoundException {
        // Each call opens a new stream that the caller must close.
        return new FileInputStream(this.file);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj != null && (obj instanceof FileInputSource) && this.file.equals(((FileInputSource) obj).file);
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }
}
