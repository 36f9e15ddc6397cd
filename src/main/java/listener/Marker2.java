/*
 * Declares a generic interface with no members or constants.
 */
package listener;

public interface Marker2<INFO> {

}
