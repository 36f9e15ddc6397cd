/*
 * Declares an empty final class whose only content is one annotation.
 */
package jp.co.lorrovia;

@f5.a_2
public final class AppMarker {
}
