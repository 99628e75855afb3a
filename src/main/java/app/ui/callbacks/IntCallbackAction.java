/*
 * Wraps a stored index as a Kotlin Function0: invoke passes that index to the callback and returns
 * the Unit it gives back, so a no-argument slot can still carry a per-item index.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntCallbackAction implements Function0<Unit> {

  public final IntCallback callback;

  public final int index;

  public IntCallbackAction(IntCallback callback, int index) {
    this.callback = callback;
    this.index = index;
  }

  @Override
  public Unit invoke() {
    return callback._internalCallbackInvoke(index);
  }

  public interface IntCallback {
    Unit _internalCallbackInvoke(int index);
  }

  /** The same callback under the name the bindings implement. */
  public interface Listener extends IntCallback {
  }
}
