package dagger.hilt.android.internal.managers;

/**
 * Implemented by the activity-retained component: called when the activity is finished for good
 * (its retained state is cleared), so the component can release what it holds.
 */
public interface j_2 {
  void b();
}
