package b5;

/**
 * State checks of the component runtime.
 */
public final class f_2 {

  private f_2() {}

  /**
   * Throws IllegalStateException with the message when the condition is false.
   */
  public static void a(boolean condition, String message) {
    if (!condition) {
      throw new IllegalStateException(message);
    }
  }
}
