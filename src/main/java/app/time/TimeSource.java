/*
 * Interface marked @ThreadSafe that declares no methods for its implementers.
 */
package app.time;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public interface TimeSource {
}
