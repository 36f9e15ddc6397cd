/*
 * A class implementing Policy that declares no fields or methods of its own.
 */
package policy;

public class JpkiPolicyConsumer implements Policy {
}
