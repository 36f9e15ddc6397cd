package reactive.streams;

/**
 * A Processor represents a processing stage, which is both a {@link Subscriber}
 * and a {@link Publisher}.
 */
public interface Processor<T, R> extends Subscriber<T>, Publisher<R> { }
