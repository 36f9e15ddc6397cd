package dagger.hilt;

/**
 * Returns a component, or the component of a holder, as the requested entry-point interface.
 */
public final class c {

  private c() {}

  public static <T> T a(Class<T> entryPoint, Object holder) {
    Object component = holder instanceof b5.d_2 ? ((b5.d_2) holder).p() : holder;
    return entryPoint.cast(component);
  }
}
