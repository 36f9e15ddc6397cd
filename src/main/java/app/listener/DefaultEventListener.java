package app.listener;

/** A {@link EventListener} that contains empty implementations of every event */
public class DefaultEventListener implements EventListener {
  /**
   * Both overrides are final, so subclasses cannot replace these empty bodies.
   */
  @Override
  public final void onFirstEvent() {}

  @Override
  public final void onSecondEvent() {}
}
