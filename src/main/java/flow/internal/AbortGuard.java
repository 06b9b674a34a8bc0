/*
 * Rethrows an abort exception unless its owner is this exact collector.
 */
package flow.internal;

public final class AbortGuard {

  public static final void checkOwner(FlowAbortException exception, kotlinx.coroutines.flow.FlowCollector<?> owner) {
    if (!(exception.owner == owner)) {
      throw exception;
    }
  }
}
