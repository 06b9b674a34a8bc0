/*
 * Abstract pair: a predicate on F and an array of continuations for an F.
 */
package flow.internal;

import kotlin.Unit;

public abstract class ChildSelector<F> {

  public abstract boolean matches(F info);

  public abstract kotlin.coroutines.Continuation<Unit>[] children(F info);

}
