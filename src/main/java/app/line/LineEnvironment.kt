/*
 * Subclasses the LINE SDK's LineEnvConfig with no overrides, restricted to library-internal use.
 */
package app.line

import androidx.annotation.RestrictTo
import com.linecorp.linesdk.api.LineEnvConfig

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LineEnvironment : LineEnvConfig() {}
