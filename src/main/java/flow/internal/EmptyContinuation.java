package flow.internal;

/**
 * Continuation that ignores every result and has an empty context.
 */
final class EmptyContinuation implements oa.d_2<Object> {
  /**
   * Single shared instance; the constructor is private so no other copies exist.
   */
  public static final EmptyContinuation INSTANCE;

  private EmptyContinuation() {
  }

  private final static oa.g_2 context;

  @Override
  public oa.g_2 getContext() {
    return context;

  }

  @Override
  public void d(Object x) {
  }

  static {
    INSTANCE = new EmptyContinuation();
    // INSTANCE is created before context is assigned, so getContext must not be called during
    // class initialisation.
    context = oa.h_2.q;
  }
}
