package flow.internal;

import ka.s_2;

/**
 * Holds one shared zero-length array so callers need not allocate a new empty array each time.
 */
public final class NoSubscribers {
  public static final oa.d_2<s_2>[] EMPTY;

  static {
    oa.d_2<s_2>[] empty = new oa.d_2[0];
    EMPTY = empty;
  }
}
