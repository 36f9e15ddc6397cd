/*
 * Declares an empty public, non-final class with no members.
 */
package jp.co.lorrovia;

public class BaseAppMarker {
}
