/*
 * Pairs a coroutine context with a Throwable cause; fold, get, plus and minusKey all delegate
 * straight to the wrapped context, so lookups behave as if the wrapper were absent.
 */
package flow.internal;

import kotlin.jvm.functions.Function2;

public final class ContextWithCause implements kotlin.coroutines.CoroutineContext {
  public ContextWithCause(Throwable cause, kotlin.coroutines.CoroutineContext context) {
    this.cause = cause;
    this.context = context;
  }

  public final Throwable cause;
  private final kotlin.coroutines.CoroutineContext context;

  @Override
  public <R> R fold(R initial, Function2<? super R, ? super kotlin.coroutines.CoroutineContext.Element, ? extends R> operation) {
    return context.fold(initial, operation);
  }

  @Override
  public <E extends kotlin.coroutines.CoroutineContext.Element> E get(kotlin.coroutines.CoroutineContext.Key<E> key) {
    return context.get(key);
  }

  @Override
  public kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext other) {
    // plus and minusKey return the wrapped context's own results, so the cause is dropped from any
    // derived context.
    return context.plus(other);
  }

  @Override
  public kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key<?> key) {
    return context.minusKey(key);
  }
}
