package dagger.hilt.android.internal.managers;

/**
 * Holds the application component: built by the supplier on the first call of generatedComponent(), then reused.
 */
public final class e_2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  private final g_2 supplier;
  private volatile Object component;
  private final Object lock = new Object();

  public e_2(g_2 supplier) {
    this.supplier = supplier;
  }

  @Override
  public Object generatedComponent() {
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
