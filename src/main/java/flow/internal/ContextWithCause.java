package flow.internal;

import xa.p_2;

/**
 * Carries a failure cause alongside a context; every lookup, fold, plus and minus goes straight to
 * the wrapped context.
 */
public final class ContextWithCause implements oa.g_2 {
  public ContextWithCause(Throwable cause, oa.g_2 context) {
    this.cause = cause;
    this.context = context;
  }

  /**
   * Kept public so code holding this wrapper can read the cause without unwrapping the delegated
   * context.
   */
  public final Throwable cause;
  private final oa.g_2 context;

  @Override
  public <R> R D0(R initial, p_2<? super R, ? super oa.g_2.b_2, ? extends R> operation) {
    return context.D0(initial, operation);
  }

  @Override
  public <E extends oa.g_2.b_2> E a(oa.g_2.c_2<E> key) {
    return context.a(key);
  }

  @Override
  public oa.g_2 t0(oa.g_2 other) {
    return context.t0(other);
  }

  @Override
  public oa.g_2 z(oa.g_2.c_2<?> key) {
    return context.z(key);
  }
}
