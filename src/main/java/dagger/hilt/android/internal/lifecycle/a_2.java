package dagger.hilt.android.internal.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

/**
 * Default ViewModel factories of injected activities and fragments.
 */
public final class a_2 {

  private a_2() {}

  /**
   * The factory of a fragment: its component's injected ViewModels, then the delegate.
   */
  public static ViewModelProvider.Factory a(Fragment fragment, ViewModelProvider.Factory delegate) {
    d_2 factories = dagger.hilt.c.a(c.class, fragment).a();
    return new dagger.hilt.android.internal.lifecycle.d_2(factories.a, delegate, factories.b);
  }

  /**
   * Implemented by the activity component.
   */
  public interface a_3 {
    d_2 a();
  }

  /**
   * Implemented by the fragment component.
   */
  public interface c {
    d_2 a();
  }

  /**
   * What a ViewModel factory needs: the injected class names and the component builder.
   */
  public static final class d_2 {
    public final Set<String> a;
    public final dagger.hilt.android.internal.lifecycle.d_2.b_2 b;

    public d_2(Set<String> keys, dagger.hilt.android.internal.lifecycle.d_2.b_2 builder) {
      this.a = keys;
      this.b = builder;
    }
  }
}
