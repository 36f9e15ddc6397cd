package dagger.hilt.android.internal.managers;

/**
 * Implemented by the application component: builds a new activity-retained component.
 */
public interface i {
  Object b();
}
