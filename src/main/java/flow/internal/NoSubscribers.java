/*
 * Holds one shared zero-length array of Unit continuations, created once in the static block.
 */
package flow.internal;

import kotlin.Unit;

public final class NoSubscribers {
  public static final kotlin.coroutines.Continuation<Unit>[] EMPTY;

  static {
    kotlin.coroutines.Continuation<Unit>[] empty = new kotlin.coroutines.Continuation[0];
    EMPTY = empty;
  }
}
