/*
 * Callback that receives the Throwable when a data operation fails.
 */
package pl.dormevia.core.data.model;

public interface DataErrorListener {
    void onError(Throwable th);
}
