package dagger.hilt.android.internal.lifecycle;

import java.util.Set;

/**
 * Default ViewModel factory parts of injected activities (fragments use Hilt's
 * DefaultViewModelFactories).
 */
public final class a_2 {

  private a_2() {}

  /**
   * Implemented by the activity component.
   */
  public interface a_3 {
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
