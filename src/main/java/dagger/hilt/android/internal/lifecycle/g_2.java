package dagger.hilt.android.internal.lifecycle;

import java.util.Set;

/**
 * Implemented by the activity component: the class names of the injected ViewModels, and the
 * builder of ViewModel components.
 */
public interface g_2 {
  Set<String> c();

  d_2.b_2 d();
}
