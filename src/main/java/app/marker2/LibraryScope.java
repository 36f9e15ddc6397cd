/*
 * Empty class whose use lint restricts to code in the same library group.
 */
package app.marker2;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LibraryScope {
}
