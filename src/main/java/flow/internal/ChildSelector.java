package flow.internal;

import ka.s_2;

public abstract class ChildSelector<F> {

  /**
   * Callers are expected to check matches before asking for children of the same info.
   */
  public abstract boolean matches(F info);

  public abstract oa.d_2<s_2>[] children(F info);

}
