/*
 * A CancellationException carrying the collector that threw it, which AbortGuard.checkOwner
 * compares by reference.
 */
package flow.internal;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {

  public FlowAbortException(kotlinx.coroutines.flow.FlowCollector<?> owner) {
    super("Flow was aborted, no more elements needed");
    this.owner = owner;
  }

  public final transient kotlinx.coroutines.flow.FlowCollector<?> owner;

  @Override
  public Throwable fillInStackTrace() {
    // Skipping stack capture keeps construction cheap; the trace is set to an empty array.
    setStackTrace(new StackTraceElement[0]);
    return this;
  }
}
