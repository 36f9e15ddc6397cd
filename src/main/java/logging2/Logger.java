/*
 * Declares an empty interface under Infer's NullsafeStrict checking; ThresholdLogger implements
 * it.
 */
package logging2;

import com.facebook.infer.annotation.NullsafeStrict;

@NullsafeStrict
public interface Logger {
}
