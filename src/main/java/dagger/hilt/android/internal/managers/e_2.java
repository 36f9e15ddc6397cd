package dagger.hilt.android.internal.managers;

/**
 * Holds the application component: built by the supplier on the first call of p(), then reused.
 */
public final class e_2 implements b5.d_2 {

  private final g_2 supplier;
  private volatile Object component;
  private final Object lock = new Object();

  public e_2(g_2 supplier) {
    this.supplier = supplier;
  }

  @Override
  public Object p() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = supplier.get();
        }
      }
    }
    return component;
  }
}
