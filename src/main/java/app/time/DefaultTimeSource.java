/*
 * Implements TimeSource, which declares no methods, so this class adds no behaviour.
 */
package app.time;

public class DefaultTimeSource implements TimeSource {
}
