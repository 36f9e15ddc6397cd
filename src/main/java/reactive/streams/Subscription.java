/*
 * Declares how a subscriber asks for n more items or cancels.
 */
package reactive.streams;

public interface Subscription {

    public void request(long n);

    public void cancel();
}
