/*
 * Interface for a long timestamp from now(), marked @ThreadSafe; @DoNotStrip keeps now() through
 * code shrinking.
 */
package app.time;

import com.facebook.common.internal.DoNotStrip;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public interface MillisClock {
  @DoNotStrip
  long now();
}
