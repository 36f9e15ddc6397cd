package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Fragment component holder under Hilt's readable name, with p() as the tree calls it (Hilt's own
 * class has only generatedComponent()). Same behaviour as h_2.
 */
public class FragmentComponentManager extends h_2 {

  public FragmentComponentManager(Fragment fragment) {
    super(fragment);
  }

  public static Context findActivity(Context context) {
    return b(context);
  }
}
