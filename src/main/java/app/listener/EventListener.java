package app.listener;

/** Listener with two event callbacks. */
public interface EventListener {

  /**
   * Callback for the first event.
   */
  void onFirstEvent();

  /**
   * Callback for the second event.
   */
  void onSecondEvent();

  /**
   * Members of an interface are implicitly public and static.
   */
  interface Marker2 {}
}
