/*
 * Declares an empty final class with no members and no annotations.
 */
package jp.co.lorrovia;

public final class AppPlaceholder {
}
