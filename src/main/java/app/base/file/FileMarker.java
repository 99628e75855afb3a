/*
 * Empty marker interface with no members; implementing it adds no behaviour.
 */
package app.base.file;

public interface FileMarker {
}
