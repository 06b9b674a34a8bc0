/*
 * Exposes one shared instance, created in the static initializer; the constructor is private, so
 * callers use INSTANCE.
 */
package flow.internal;

/**
 * Continuation that ignores every result and has an empty context.
 */
final class EmptyContinuation implements kotlin.coroutines.Continuation<Object> {
  public static final EmptyContinuation INSTANCE;

  private EmptyContinuation() {
  }

  private final static kotlin.coroutines.CoroutineContext context;

  @Override
  public kotlin.coroutines.CoroutineContext getContext() {
    return context;

  }

  @Override
  public void resumeWith(Object x) {
  }

  static {
    INSTANCE = new EmptyContinuation();
    // context is the shared EmptyCoroutineContext, returned by every getContext call.
    context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
  }
}
