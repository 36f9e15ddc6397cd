package dagger.hilt;

/**
 * Returns a component, or the component of a holder, as the requested entry-point interface.
 */
public final class c {

  private c() {}

  public static <T> T a(Class<T> entryPoint, Object holder) {
    Object component = holder instanceof dagger.hilt.internal.GeneratedComponentManager ? ((dagger.hilt.internal.GeneratedComponentManager<?>) holder).generatedComponent() : holder;
    return entryPoint.cast(component);
  }
}
