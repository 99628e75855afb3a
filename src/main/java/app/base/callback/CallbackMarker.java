/*
 * Empty marker interface with no members; implementing it adds no behaviour.
 */
package app.base.callback;

public interface CallbackMarker {
}
