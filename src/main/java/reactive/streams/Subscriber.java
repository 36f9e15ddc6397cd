/*
 * Declares the callbacks for subscription start, each item, an error and completion.
 */
package reactive.streams;

public interface Subscriber<T> {

    public void onSubscribe(Subscription s);

    public void onNext(T t);

    public void onError(Throwable t);

    public void onComplete();
}
