package dagger.hilt.android.internal.managers;

/**
 * Builds a component on request.
 */
public interface g_2 {
  Object get();
}
