/*
 * Lets a Subscriber of T, or of any supertype of T, attach through subscribe.
 */
package reactive.streams;

public interface Publisher<T> {

    public void subscribe(Subscriber<? super T> subscriber);
}
