/*
 * Interface for a long reading from nowNanos(), marked @ThreadSafe; @DoNotStrip keeps the method
 * through shrinking.
 */
package app.time;

import com.facebook.common.internal.DoNotStrip;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public interface NanoClock {
  @DoNotStrip
  long nowNanos();
}
