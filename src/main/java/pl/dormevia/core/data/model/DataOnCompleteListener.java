/*
 * Callback interface with one no-argument method, onComplete, to signal completion.
 */
package pl.dormevia.core.data.model;

public interface DataOnCompleteListener {
    void onComplete();
}
