package policy;

/** Marks a certificate policy (JpkiPolicyConsumer, JpkiPolicyHolder); its implementers add no members. */
public interface Policy {
}
