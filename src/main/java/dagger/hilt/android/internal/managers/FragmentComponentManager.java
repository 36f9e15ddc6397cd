package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Fragment component holder under Hilt's readable name. Same behaviour as h_2.
 */
public class FragmentComponentManager extends h_2 {

  public FragmentComponentManager(Fragment fragment) {
    super(fragment);
  }

  public static Context findActivity(Context context) {
    return b(context);
  }

  public static ContextWrapper createContextWrapper(Context base, Fragment fragment) {
    return new ViewComponentManager.FragmentContextWrapper(base, fragment);
  }

  public static ContextWrapper createContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
    return new ViewComponentManager.FragmentContextWrapper(baseInflater, fragment);
  }
}
