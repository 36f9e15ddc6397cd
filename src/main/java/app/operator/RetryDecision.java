/*
 * Four retry outcomes, each acting as a function of attempt and error. apply ignores both
 * arguments, so RETRY.apply(3L, anyError) returns RETRY.
 */
package app.operator;

import app.functional.BiFunction;

import io.reactivex.annotations.Experimental;

/**
 * Returns itself for any attempt and error.
 */
@Experimental
public enum RetryDecision implements BiFunction<Long, Throwable, RetryDecision> {
  STOP,
  ERROR,
  SKIP,
  RETRY;

  @Override
  public final RetryDecision apply(Long attempt, Throwable error) {
    return this;
  }
}
