/*
 * Empty class with no fields or methods, so it provides only a type.
 */
package app.asn1;

public class EncodableHolder {
}
