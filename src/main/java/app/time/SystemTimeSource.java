/*
 * TimeSource with no members of its own, exposing one shared INSTANCE created when the class
 * loads.
 */
package app.time;

public class SystemTimeSource implements TimeSource {
  public static final SystemTimeSource INSTANCE = new SystemTimeSource();
}
