package app.hilt;

import app.di.DiMarker;

/**
 * Has no members of its own; its role comes only from its annotations.
 */
@dagger.hilt.EntryPoint
@DiMarker
public interface HiltEntryPoint {
}
